// Stand-in for TensorFlow Lite's Android Interpreter (org.tensorflow:tensorflow-lite), whose native library
// does not load on this JVM. It keeps the members the app calls and hands the model on to the TFLite runtime
// for desktop JVMs (org.bytedeco:tensorflow-lite), which runs it for real.
package org.tensorflow.lite;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.tensorflowlite.BuiltinOpResolver;
import org.bytedeco.tensorflowlite.FlatBufferModel;
import org.bytedeco.tensorflowlite.InterpreterBuilder;
import org.bytedeco.tensorflowlite.TfLiteTensor;

public final class Interpreter {
    private final FlatBufferModel model;
    /** The model's bytes for a model given as a buffer: the runtime reads them in place, so they live as long as this. */
    private final BytePointer modelBytes;
    private final org.bytedeco.tensorflowlite.Interpreter interpreter = new org.bytedeco.tensorflowlite.Interpreter((Pointer) null);

    public Interpreter(File modelFile) {
        modelBytes = null;
        model = FlatBufferModel.BuildFromFile(modelFile.getAbsolutePath());
        build(modelFile.toString());
    }

    public Interpreter(ByteBuffer modelBuffer) {
        ByteBuffer b = modelBuffer.duplicate();
        b.rewind();
        byte[] bytes = new byte[b.remaining()];
        b.get(bytes);
        modelBytes = new BytePointer(bytes);
        model = FlatBufferModel.BuildFromBuffer(modelBytes, bytes.length);
        build("the given buffer");
    }

    private void build(String source) {
        if (model == null || model.isNull()) throw new IllegalArgumentException("Cannot read a TFLite model from " + source);
        new InterpreterBuilder(model, new BuiltinOpResolver()).apply(interpreter);
        if (interpreter.AllocateTensors() != 0) throw new IllegalStateException("Cannot allocate the tensors of " + source);
    }

    public Tensor getInputTensor(int index) {
        return new NativeTensor(interpreter.input_tensor(index), index);
    }

    public Tensor getOutputTensor(int index) {
        return new NativeTensor(interpreter.output_tensor(index), index);
    }

    /** Copies the input buffer into input tensor 0, runs the model and copies output tensor 0 into the output buffer. */
    public void run(Object input, Object output) {
        ByteBuffer in = ((ByteBuffer) input).duplicate();
        in.rewind();
        bytes(interpreter.input_tensor(0)).put(in);
        if (interpreter.Invoke() != 0) throw new IllegalStateException("The model failed to run");
        ((ByteBuffer) output).put(bytes(interpreter.output_tensor(0)));
    }

    /** Frees the runtime's interpreter and model; a second call does nothing. */
    public void close() {
        interpreter.close();
        model.close();
        if (modelBytes != null) modelBytes.close();
    }

    private static ByteBuffer bytes(TfLiteTensor t) {
        BytePointer p = t.data().raw();
        return p.capacity(t.bytes()).asBuffer().order(ByteOrder.nativeOrder());
    }

    private static final class NativeTensor implements Tensor {
        private final TfLiteTensor t;
        private final int index;

        NativeTensor(TfLiteTensor t, int index) {
            this.t = t;
            this.index = index;
        }

        @Override public DataType dataType() {
            switch (t.type()) {
                case 1: return DataType.FLOAT32;
                case 2: return DataType.INT32;
                case 3: return DataType.UINT8;
                case 4: return DataType.INT64;
                case 5: return DataType.STRING;
                case 6: return DataType.BOOL;
                case 7: return DataType.INT16;
                case 9: return DataType.INT8;
                default: throw new IllegalArgumentException("TFLite type " + t.type());
            }
        }

        @Override public int numDimensions() { return t.dims().size(); }
        @Override public int numBytes() { return (int) t.bytes(); }
        @Override public int numElements() {
            int n = 1;
            for (int d : shape()) n *= d;
            return n;
        }
        @Override public int[] shape() {
            int[] s = new int[numDimensions()];
            for (int i = 0; i < s.length; i++) s[i] = t.dims().data(i);
            return s;
        }
        @Override public int[] shapeSignature() { return shape(); }
        @Override public int index() { return index; }
        @Override public String name() { return t.name().getString(); }
        @Override public QuantizationParams quantizationParams() { return new QuantizationParams(t.params().scale(), t.params().zero_point()); }
        @Override public ByteBuffer asReadOnlyBuffer() { return bytes(t).asReadOnlyBuffer(); }
    }
}
