/*
 * Stand-in for CameraX's Preview (androidx.camera.core), which is not served here, and the camera
 * is a device these machines lack. Written from WarpScanActivity.bindPreview. No preview surface
 * is ever requested here (PreviewView stays IDLE), so the app reads its frames from ImageAnalysis.
 */
package androidx.camera.core;

import android.util.Size;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    /** Where the preview would be drawn; PreviewView hands one out. */
    public interface SurfaceProvider {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {

        /** With no preview surface here, the size has nothing to shape. */
        public Builder setTargetResolution(Size size) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
