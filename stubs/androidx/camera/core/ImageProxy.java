/*
 * Stand-in for CameraX's ImageProxy (androidx.camera.core), which is not served here, and the
 * camera is a device these machines lack. Written from WarpScanActivity's analyzer, which reads
 * the format and the image and closes each frame.
 */
package androidx.camera.core;

import android.media.Image;

/** One camera frame handed to an ImageAnalysis.Analyzer; close it to receive the next. */
public interface ImageProxy {
    int getFormat();

    Image getImage();

    void close();
}
