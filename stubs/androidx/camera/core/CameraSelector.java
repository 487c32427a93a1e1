/*
 * Stand-in for CameraX's CameraSelector (androidx.camera.core), which is not served here, and the
 * camera is a device these machines lack. Written from WarpScanActivity.bindPreview. Lens facing
 * 0 is the front camera and 1 the back one.
 */
package androidx.camera.core;

public final class CameraSelector {
    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    /** The lens asked for; ProcessCameraProvider opens the camera by it. */
    public int getLensFacing() {
        return lensFacing;
    }

    public static final class Builder {
        /** The back camera unless a lens is required. */
        private int lensFacing = 1;

        public Builder requireLensFacing(int lensFacing) {
            this.lensFacing = lensFacing;
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector(lensFacing);
        }
    }
}
