/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera.lifecycle), which is not served
 * here, and the camera is a device these machines lack. Written from WarpScanActivity: getInstance
 * completes at once (guava's ListenableFuture), bindToLifecycle opens the selected lens (0 front,
 * 1 back) for a lifecycle and keeps its use cases active while that lifecycle is at least
 * STARTED, unbindAll closes everything. A destroyed lifecycle has its use cases unbound. As on a
 * device, the camera opens only for an app holding the CAMERA permission when it binds: without
 * it the use cases stay bound but get no frames until a later bind.
 */
package androidx.camera.lifecycle;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;

    private final Map<LifecycleOwner, Binding> bindings = new HashMap<>();
    private Context context;

    private ProcessCameraProvider() {
    }

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(
            Context context) {
        if (instance == null) {
            instance = new ProcessCameraProvider();
        }
        instance.context = context.getApplicationContext();
        return Futures.immediateFuture(instance);
    }

    /**
     * Binds the use cases to the owner's lifecycle on the selected camera and returns that camera;
     * binding again to the same owner and lens adds to it and returns the same camera.
     */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector,
            UseCase... useCases) {
        int lensFacing = selector.getLensFacing();
        if (lensFacing != 0 && lensFacing != 1) {
            throw new IllegalArgumentException("No available camera can be found");
        }
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle");
        }
        Binding binding = bindings.get(owner);
        if (binding == null) {
            binding = new Binding(owner);
            bindings.put(owner, binding);
            lifecycle.addObserver(binding);
        }
        binding.open = context.checkSelfPermission(Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        boolean started = binding.open
                && lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        for (UseCase useCase : useCases) {
            if (binding.useCases.add(useCase)) {
                useCase.setActive(started);
            }
        }
        Camera camera = binding.cameras.get(lensFacing);
        if (camera == null) {
            camera = new Camera(lensFacing);
            binding.cameras.put(lensFacing, camera);
        }
        return camera;
    }

    /** Stops every bound use case and closes the cameras; a later bind opens them afresh. */
    public void unbindAll() {
        for (Binding binding : bindings.values()) {
            binding.release();
        }
        bindings.clear();
    }

    /** The use cases and opened cameras of one lifecycle, following its state. */
    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Set<UseCase> useCases = new LinkedHashSet<>();
        final Map<Integer, Camera> cameras = new HashMap<>();
        /** Whether the camera could open (the permission was held) at the last bind. */
        boolean open;

        Binding(LifecycleOwner owner) {
            this.owner = owner;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                release();
                bindings.remove(owner);
                return;
            }
            boolean started = open &&
                    source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            for (UseCase useCase : useCases) {
                useCase.setActive(started);
            }
        }

        void release() {
            for (UseCase useCase : useCases) {
                useCase.setActive(false);
            }
            owner.getLifecycle().removeObserver(this);
        }
    }
}
