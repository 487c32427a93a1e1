package com.jalrato.timewarpscansecond.helper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

/**
 * A MediaRecorder that records a View. With the video source set to SURFACE and the view given to
 * setRecordedView, it draws the view, scaled to the video size, into the recorder's input surface
 * at the frame rate set, from start() until stop().
 */
public class ViewRecorder extends MediaRecorder {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private View mRecordedView;
    private Surface mSurface;
    private int mFrameRate = 30;

    private final Runnable mDrawFrame = new Runnable() {
        @Override
        public void run() {
            // A surface with no encoder behind it (a host without a media encoder) is not valid:
            // the frame is skipped and the loop goes on.
            if (mSurface.isValid()) {
                Canvas canvas = mSurface.lockCanvas(null);
                try {
                    canvas.drawColor(Color.BLACK);
                    if (mRecordedView.getWidth() > 0 && mRecordedView.getHeight() > 0) {
                        canvas.scale((float) canvas.getWidth() / mRecordedView.getWidth(),
                                (float) canvas.getHeight() / mRecordedView.getHeight());
                    }
                    mRecordedView.draw(canvas);
                } finally {
                    mSurface.unlockCanvasAndPost(canvas);
                }
            }
            mHandler.postDelayed(this, 1000 / mFrameRate);
        }
    };

    public void setRecordedView(View view) {
        mRecordedView = view;
    }

    @Override
    public void setVideoFrameRate(int rate) throws IllegalStateException {
        super.setVideoFrameRate(rate);
        mFrameRate = rate;
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        // The input surface exists only after prepare(), and frames drawn into it are recorded
        // once the recorder has started.
        mSurface = getSurface();
        mHandler.post(mDrawFrame);
    }

    @Override
    public void stop() throws IllegalStateException {
        mHandler.removeCallbacks(mDrawFrame);
        super.stop();
    }

    @Override
    public void release() {
        mHandler.removeCallbacks(mDrawFrame);
        super.release();
    }
}
