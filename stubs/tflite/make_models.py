#!/usr/bin/python3
# Makes the placeholder classifiers src/main/assets/rock_model.tflite and coin_model.tflite: valid TFLite
# models (one FULLY_CONNECTED op) with a float32 [1,4,4,3] image input (pixel values 0..255) and one float32
# output per label, each in 0..255 (the app divides by 255): the mean of one colour channel, and for
# "invalid" the darkness of the image. So red, green, blue and dark images get different labels.
# Needs Debian's python3-flatbuffers:  /usr/bin/python3 stubs/tflite/make_models.py
import struct, sys, flatbuffers

H, W, C = 4, 4, 3
N = H * W * C


def weights(order):
    """order: for each output, a channel index 0..2, or None for 'invalid' (darkness)."""
    w, b = [], []
    for ch in order:
        if ch is None:
            w += [-1.0 / N] * N
            b.append(255.0)
        else:
            w += [(1.0 / (H * W) if i % C == ch else 0.0) for i in range(N)]
            b.append(0.0)
    return struct.pack('<%df' % len(w), *w), struct.pack('<%df' % len(b), *b)


def vec_int(bld, xs):
    bld.StartVector(4, len(xs), 4)
    for x in reversed(xs):
        bld.PrependInt32(x)
    return bld.EndVector()


def vec_off(bld, offs):
    bld.StartVector(4, len(offs), 4)
    for o in reversed(offs):
        bld.PrependUOffsetTRelative(o)
    return bld.EndVector()


def model(order):
    out_n = len(order)
    wdata, bdata = weights(order)
    bld = flatbuffers.Builder(4096)
    # buffers: 0 empty sentinel, 1 input, 2 weights, 3 bias, 4 output
    bufs = []
    for data in (None, None, wdata, bdata, None):
        if data is None:
            bld.StartObject(3)
        else:
            bld.StartVector(1, len(data), 16)
            for x in reversed(data):
                bld.PrependByte(x)
            d = bld.EndVector()
            bld.StartObject(3)
            bld.PrependUOffsetTRelativeSlot(0, d, 0)
        bufs.append(bld.EndObject())
    tensors = []
    for name, shape, buf in (("image", [1, H, W, C], 1), ("weights", [out_n, N], 2), ("bias", [out_n], 3),
                             ("scores", [1, out_n], 4)):
        nm = bld.CreateString(name)
        sh = vec_int(bld, shape)
        bld.StartObject(4)
        bld.PrependUOffsetTRelativeSlot(0, sh, 0)   # shape
        bld.PrependInt8Slot(1, 0, 0)                # type FLOAT32
        bld.PrependUint32Slot(2, buf, 0)            # buffer
        bld.PrependUOffsetTRelativeSlot(3, nm, 0)   # name
        tensors.append(bld.EndObject())
    op_in, op_out = vec_int(bld, [0, 1, 2]), vec_int(bld, [3])
    bld.StartObject(3)
    bld.PrependUint32Slot(0, 0, 0)                  # opcode_index
    bld.PrependUOffsetTRelativeSlot(1, op_in, 0)
    bld.PrependUOffsetTRelativeSlot(2, op_out, 0)
    op = bld.EndObject()
    t_vec, sg_in, sg_out, ops = vec_off(bld, tensors), vec_int(bld, [0]), vec_int(bld, [3]), vec_off(bld, [op])
    sg_name = bld.CreateString("main")
    bld.StartObject(5)
    bld.PrependUOffsetTRelativeSlot(0, t_vec, 0)
    bld.PrependUOffsetTRelativeSlot(1, sg_in, 0)
    bld.PrependUOffsetTRelativeSlot(2, sg_out, 0)
    bld.PrependUOffsetTRelativeSlot(3, ops, 0)
    bld.PrependUOffsetTRelativeSlot(4, sg_name, 0)
    sg = bld.EndObject()
    bld.StartObject(4)
    bld.PrependInt8Slot(0, 9, 0)                    # deprecated_builtin_code FULLY_CONNECTED
    bld.PrependInt32Slot(2, 1, 1)                   # version
    bld.PrependInt32Slot(3, 9, 0)                   # builtin_code FULLY_CONNECTED
    opcode = bld.EndObject()
    codes, sgs, buf_vec = vec_off(bld, [opcode]), vec_off(bld, [sg]), vec_off(bld, bufs)
    desc = bld.CreateString("placeholder classifier")
    bld.StartObject(5)
    bld.PrependUint32Slot(0, 3, 0)                  # version
    bld.PrependUOffsetTRelativeSlot(1, codes, 0)
    bld.PrependUOffsetTRelativeSlot(2, sgs, 0)
    bld.PrependUOffsetTRelativeSlot(3, desc, 0)
    bld.PrependUOffsetTRelativeSlot(4, buf_vec, 0)
    bld.Finish(bld.EndObject(), file_identifier=b"TFL3")
    return bytes(bld.Output())


if __name__ == "__main__":
    out = sys.argv[1] if len(sys.argv) > 1 else "src/main/assets"
    # rock_labels.txt / coin_labels.txt list the labels in this order of outputs (channel 0 red, 1 green, 2 blue)
    for name, order in (("rock_model", [0, 1, 2, None]), ("coin_model", [2, 0, 1, None])):
        with open("%s/%s.tflite" % (out, name), "wb") as f:
            f.write(model(order))
