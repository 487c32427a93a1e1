/*
 * Stand-in for CameraX's ImageAnalysis (androidx.camera.core), which is not served here, and the
 * camera is a device these machines lack. Written from WarpScanActivity, which builds one, sets an
 * analyzer on the main executor and binds it through ProcessCameraProvider. While bound to a
 * lifecycle that is at least STARTED it hands the analyzer one SensorFrame about every 33 ms
 * (posted on the main looper, so a paused looper advances it with time), the next only after the
 * last was closed.
 */
package androidx.camera.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Size;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    /** The only strategy here: while the analyzer holds a frame, newer frames are dropped. */
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** About 30 frames a second. */
    private static final long FRAME_INTERVAL_MS = 33;

    private final int frameWidth;
    private final int frameHeight;
    private final Runnable frameTick = this::nextFrame;
    private Handler handler;
    private Executor executor;
    private Analyzer analyzer;
    private boolean active;
    private boolean frameOpen;
    private int frameNumber;

    private ImageAnalysis(int frameWidth, int frameHeight) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Receives each frame; it must close the frame to receive the next. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public synchronized void setActive(boolean active) {
        if (this.active == active) {
            return;
        }
        this.active = active;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        if (active) {
            handler.postDelayed(frameTick, FRAME_INTERVAL_MS);
        } else {
            handler.removeCallbacks(frameTick);
        }
    }

    private void nextFrame() {
        SensorFrame frame;
        Executor frameExecutor;
        Analyzer frameAnalyzer;
        synchronized (this) {
            if (!active) {
                return;
            }
            handler.postDelayed(frameTick, FRAME_INTERVAL_MS);
            if (frameOpen || analyzer == null) {
                return;
            }
            frameOpen = true;
            frame = new SensorFrame(frameWidth, frameHeight, frameNumber++, this::frameClosed);
            frameExecutor = executor;
            frameAnalyzer = analyzer;
        }
        frameExecutor.execute(() -> frameAnalyzer.analyze(frame));
    }

    private synchronized void frameClosed() {
        frameOpen = false;
    }

    public static final class Builder {
        private Size targetResolution = new Size(640, 480);

        public Builder setTargetResolution(Size size) {
            targetResolution = size;
            return this;
        }

        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        /** The sensor is landscape, so frames come with the longer side as width. */
        public ImageAnalysis build() {
            int width = targetResolution.getWidth();
            int height = targetResolution.getHeight();
            return new ImageAnalysis(Math.max(width, height), Math.min(width, height));
        }
    }
}
