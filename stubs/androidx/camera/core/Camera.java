/*
 * Stand-in for CameraX's Camera, CameraInfo and CameraControl (androidx.camera.core), which are
 * not served here, and the camera is a device these machines lack. Written from WarpScanActivity's
 * flash and brightness controls. The front camera (lens facing 0) has no flash unit, the back one
 * (1) has; the torch and exposure settings are kept by the camera.
 */
package androidx.camera.core;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/** One opened camera, as ProcessCameraProvider.bindToLifecycle hands it back. */
public final class Camera {
    private final CameraInfo cameraInfo;
    private final CameraControl cameraControl;

    /** Opened by ProcessCameraProvider for the selected lens. */
    public Camera(int lensFacing) {
        cameraInfo = new CameraInfo(lensFacing == 1);
        cameraControl = new CameraControl(cameraInfo);
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public CameraControl getCameraControl() {
        return cameraControl;
    }

    public static final class CameraInfo {
        private final boolean flashUnit;

        CameraInfo(boolean flashUnit) {
            this.flashUnit = flashUnit;
        }

        public boolean hasFlashUnit() {
            return flashUnit;
        }
    }

    public static final class CameraControl {
        private final CameraInfo cameraInfo;
        private boolean torchOn;
        private int exposureCompensationIndex;

        CameraControl(CameraInfo cameraInfo) {
            this.cameraInfo = cameraInfo;
        }

        /** Fails when the camera has no flash unit; otherwise the torch is set at once. */
        public ListenableFuture<Void> enableTorch(boolean torch) {
            if (!cameraInfo.hasFlashUnit()) {
                return Futures.immediateFailedFuture(new IllegalStateException("No flash unit"));
            }
            torchOn = torch;
            return Futures.immediateFuture(null);
        }

        /** Completes with the index now in force. */
        public ListenableFuture<Integer> setExposureCompensationIndex(int index) {
            exposureCompensationIndex = index;
            return Futures.immediateFuture(exposureCompensationIndex);
        }
    }
}
