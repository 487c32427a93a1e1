/*
 * Stand-in for CameraX's CameraXConfig (androidx.camera.core), which is not served here, and the
 * camera is a device these machines lack. Written from WarpScanActivity, which provides one
 * through CameraXConfig.Provider. This camera needs no settings, so the config carries none.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;

public final class CameraXConfig {

    /** Made by Camera2Config.defaultConfig. */
    public CameraXConfig() {
    }

    /** Implemented by a component that supplies the camera setup. */
    public interface Provider {
        @NonNull
        CameraXConfig getCameraXConfig();
    }
}
