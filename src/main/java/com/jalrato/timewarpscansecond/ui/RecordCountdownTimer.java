/*
 * Counts down before recording by showing the whole seconds left in the activity's timer view once
 * per second, then hides that view and starts capture with the activity's camera and warp
 * direction.
 */
package com.jalrato.timewarpscansecond.ui;

import android.os.CountDownTimer;

import static com.jalrato.timewarpscansecond.extensions.GenericExtensionFunKt.beGone;

public final class RecordCountdownTimer extends CountDownTimer
{
    public final WarpScanActivity activity;
    public RecordCountdownTimer(WarpScanActivity activity, long startTime)
    {
        // startTime is the total duration in milliseconds, ticking every 1000 ms.
        super(startTime, 1000);
        this.activity = activity;
    }

    /**
     * Integer division truncates, so 2500 ms left shows "2".
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        // Update the TextView
        activity.binding.cameraTimer.setText(""+millisUntilFinished / 1000);
    }


    @Override
    public final void onFinish()
    {
        beGone(activity.binding.cameraTimer);
        // Trigger recording logic here
        try {
            activity.startCapture(activity.mCamera, activity.warpDirection);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
