/*
 * Stand-in for CameraX's UseCase (androidx.camera.core), which is not served here, and the camera
 * is a device these machines lack. It is the common type of Preview and ImageAnalysis that
 * ProcessCameraProvider.bindToLifecycle takes.
 */
package androidx.camera.core;

public abstract class UseCase {

    /**
     * Called by ProcessCameraProvider: true while the use case is bound to a lifecycle that is at
     * least STARTED, false once it is unbound or the lifecycle drops below STARTED.
     */
    public void setActive(boolean active) {
    }
}
