/*
 * Stand-in for CameraX's PreviewView (androidx.camera.view), which is not served here, and the
 * camera is a device these machines lack. Written from WarpScanActivity and its layout: a
 * FrameLayout inflated from XML. No preview surface is served here, so its stream state stays
 * IDLE and the app draws the frames it analyses instead.
 */
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class PreviewView extends FrameLayout {
    private final MutableLiveData<StreamState> previewStreamState =
            new MutableLiveData<>(StreamState.IDLE);
    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };
    private ImplementationMode implementationMode;

    public enum ImplementationMode {
        COMPATIBLE
    }

    public enum StreamState {
        IDLE, STREAMING
    }

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImplementationMode(ImplementationMode implementationMode) {
        this.implementationMode = implementationMode;
    }

    public LiveData<StreamState> getPreviewStreamState() {
        return previewStreamState;
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }
}
