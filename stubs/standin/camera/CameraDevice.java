// Stand-in for the phone's camera, a device that does not exist here. It gives the frames a camera
// would: the picture in the image file named by the system property camera.image (read when the
// camera opens), or a plain grey frame when the property is not set.
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CameraDevice {
    public static final String IMAGE_PROPERTY = "camera.image";

    private final Bitmap frame;

    private CameraDevice(Bitmap frame) {
        this.frame = frame;
    }

    public static CameraDevice open() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null) {
            Bitmap plain = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            plain.eraseColor(Color.GRAY);
            return new CameraDevice(plain);
        }
        Bitmap image = null;
        try (InputStream in = new FileInputStream(path)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException ignored) {
        }
        if (image == null) throw new IllegalStateException("Cannot read the camera image " + path);
        return new CameraDevice(image);
    }

    /** The frame the camera sees now. */
    public Bitmap takeFrame() {
        return frame;
    }
}
