/*
 * Runs the warp scan end to end under Robolectric against camera classes whose analysis frames
 * carry a bright bar that moves and changes hue each frame. Tests reach the scan from the main
 * screen and advance the main looper in one-second steps until the scan finishes and starts its
 * preview. They then check the composite bitmap held by the shared MainViewModel, as well as
 * saving, the timer, the torch, video recording and the permission notice. Each hop between
 * activities goes through next, which pops the started intent, checks its target class and builds
 * that activity from the same intent.
 */
package com.jalrato.timewarpscansecond

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.google.android.material.tabs.TabLayout
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.ui.MainActivity
import com.jalrato.timewarpscansecond.ui.MyCreationsActivity
import com.jalrato.timewarpscansecond.ui.PreviewScanActivity
import com.jalrato.timewarpscansecond.ui.WarpScanActivity
import com.jalrato.timewarpscansecond.utils.TinyDB
import com.jalrato.timewarpscansecond.viewModels.MainViewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The warp scan (jobs 5-8): sweep on the camera stand-in's frames, controls, video, preview. */
@RunWith(RobolectricTestRunner::class)
class WarpScanTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Evaluated on each access, so it follows the running test's application; saved images and
     * videos are expected here.
     */
    private val folder get() = File(app.getExternalFilesDir(null), "TimeWrapScan")

    @After
    fun tearDown() = stopKoin()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /**
     * Fails unless the popped intent targets type, then builds that activity through its full
     * lifecycle with the same intent so its extras carry over.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The main screen's Time Warp button, permissions granted. */
    private fun scan(): WarpScanActivity {
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(main, R.id.btnTimeWarp)
        return next(main, WarpScanActivity::class.java)
    }

    /** Capture (unless under way), then frames until the scan hands over to its preview. */
    private fun sweep(scan: WarpScanActivity, capture: Boolean = true): PreviewScanActivity {
        if (capture) click(scan, R.id.camera)
        // Allows up to 20 s of looper time in one-second steps; once the scan is finishing, the
        // remaining rounds do nothing.
        for (s in 1..20) if (!scan.isFinishing) idle(1000)
        return next(scan, PreviewScanActivity::class.java)
    }

    /**
     * The drawable is cast to BitmapDrawable, so any other drawable fails the test with a
     * ClassCastException.
     */
    private fun shown(a: Activity, id: Int) = (a.findViewById<ImageView>(id).drawable as BitmapDrawable).bitmap

    /**
     * A result counts as complete when it is 480 by 640 and all 307200 pixels are opaque, so no
     * row or column was left unfilled.
     */
    private fun full(b: Bitmap) = b.width == 480 && b.height == 640 &&
        IntArray(480 * 640).also { b.getPixels(it, 0, 480, 0, 0, 480, 640) }.all { Color.alpha(it) == 255 }

    @Test
    fun downScanBuildsTheCompositeFromSuccessiveFramesAndSavesIt() {
        val scan = scan()
        val preview = sweep(scan)
        val result = scan.mainViewModel.bitmap!!
        assertTrue(full(result))
        // Each row is the frame's row under the line at its moment: the moving bar was met in
        // several places, each time in another hue.
        val rows = (0 until 640).map { result.getPixel(240, it) }
        // Rows with r+g+b above 400 belong to the bar: the background sums to 40+48+64 = 152,
        // while a bar colour has one channel at 255 and the others at least 128, at least 511.
        val bar = rows.indices.filter { Color.red(rows[it]) + Color.green(rows[it]) + Color.blue(rows[it]) > 400 }
        // A gap of more than one row between consecutive bar rows means the bar was met in
        // separate frames; two or more gaps mean at least three separate bands.
        assertTrue(bar.zipWithNext().count { (a, b) -> b - a > 1 } >= 2)
        // The first and last bar rows come from different frames, so their hues differ.
        assertNotEquals(rows[bar.first()], rows[bar.last()])
        assertSame(result, shown(preview, R.id.resultImageView))

        // Makes sure the rating dialog is offered on this save.
        Constants.isShowRatingDialogAgain = true
        click(preview, R.id.btnSaveImage)
        val saved = File(scan.mainViewModel.imagePath)
        assertEquals(folder, saved.parentFile)
        assertTrue(saved.name.matches(Regex("Image-\\d+\\.jpg")))
        val jpeg = BitmapFactory.decodeFile(saved.path)
        assertEquals(480 to 640, jpeg.width to jpeg.height)
        // The first save asks for a rating; its No goes on to My Work.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnNo).performClick()
        assertTrue(preview.isFinishing)
        next(preview, MyCreationsActivity::class.java)
    }

    @Test
    fun saveAfterAnEarlierRatingGoesOnToMyWorkAndKeepsEveryEarlierImage() {
        // 10000 empty files, Image-0 to Image-9999, sit in the folder; their lengths are checked
        // afterwards to show that the new save overwrote none of them.
        val earlier = (0 until 10000).map { File(folder.apply { mkdirs() }, "Image-$it.jpg").apply { createNewFile() } }
        // With this TinyDB key set and the flag below, the save goes straight on to My Work, as
        // the next assertions show.
        TinyDB(app).putBoolean("notFirstTime", true)
        Constants.isShowRatingDialogAgain = true
        val model = KoinJavaComponent.get<MainViewModel>(MainViewModel::class.java)
        // The preview reads its bitmap from the shared view model, so setting it here takes the
        // place of a sweep.
        model.bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        val preview = Robolectric.buildActivity(PreviewScanActivity::class.java).setup().get()
        click(preview, R.id.btnSaveImage)
        assertTrue(preview.isFinishing)
        assertEquals(MyCreationsActivity::class.java.name, shadowOf(preview).nextStartedActivity.component?.className)
        assertTrue(earlier.all { it.length() == 0L })
        assertTrue(File(model.imagePath).length() > 0)
    }

    @Test
    fun rightDownRightAndFourSidesFillTheWholeResultThenTryAgainAndBack() {
        var scan = scan()
        // Tabs 1 to 3 are the other scan directions; tab 0, the default, is covered by the first
        // test.
        for (tab in 1..3) {
            scan.findViewById<TabLayout>(R.id.selectionTabs).getTabAt(tab)!!.select()
            val preview = sweep(scan)
            assertTrue(full(scan.mainViewModel.bitmap!!))
            if (tab < 3) {
                click(preview, R.id.btnTryAgain)
                assertTrue(preview.isFinishing)
                // Try again starts a fresh scan activity, which the next round of the loop sweeps.
                scan = next(preview, WarpScanActivity::class.java)
            } else {
                click(preview, R.id.btnBack)
                assertTrue(preview.isFinishing)
                // Back only finishes the preview; it starts no activity.
                assertNull(shadowOf(preview).nextStartedActivity)
            }
        }
    }

    @Test
    fun timerCountsDownBeforeCapturing() {
        val scan = scan()
        click(scan, R.id.timer)
        click(scan, R.id.threeSec)
        assertEquals("3s", ShadowToast.getTextOfLatestToast())
        click(scan, R.id.camera)
        val timer = scan.findViewById<TextView>(R.id.cameraTimer)
        // After 2.1 s of the 3 s countdown the timer shows 1, and the result's top row is still
        // transparent because capture has not begun.
        idle(2100)
        assertEquals(View.VISIBLE to "1", timer.visibility to timer.text.toString())
        assertEquals(0, Color.alpha(shown(scan, R.id.resultImageView).getPixel(240, 0)))
        // By 3.2 s the countdown is over, the timer is hidden, and the first row has been filled
        // with opaque pixels.
        idle(1100)
        assertEquals(View.GONE, timer.visibility)
        assertEquals(255, Color.alpha(shown(scan, R.id.resultImageView).getPixel(240, 0)))
    }

    @Test
    fun flashLightsTheBackCameraAndToastsOnTheFront() {
        val scan = scan()
        // The scan opens on the front camera, which has no flash unit, so turning on the torch
        // fails and shows the toast.
        click(scan, R.id.cameraFlash)
        assertEquals("Your front camera doesn't support flash", ShadowToast.getTextOfLatestToast())
        assertFalse(scan.mainViewModel.isTorchOn)
        // Once switched to the back camera, the flash button toggles the torch on and then off.
        click(scan, R.id.switchCamera)
        click(scan, R.id.cameraFlash)
        assertTrue(scan.mainViewModel.isTorchOn)
        click(scan, R.id.cameraFlash)
        assertFalse(scan.mainViewModel.isTorchOn)
    }

    @Test
    fun videoModeRecordsTheSweepAndThePreviewPlaysIt() {
        val scan = scan()
        click(scan, R.id.VideoCamera)
        assertTrue(scan.mainViewModel.isVideoSelected)
        assertEquals(R.drawable.ic_video, shadowOf(scan.findViewById<ImageView>(R.id.camera).drawable).createdFromResId)
        click(scan, R.id.camera)
        // One second of looper time lets the recording start.
        idle(1000)
        // The recorder is a private field, so it is read by reflection to let its shadow report
        // the state and output path.
        val field = WarpScanActivity::class.java.getDeclaredField("mViewRecorder").apply { isAccessible = true }
        val recorder = shadowOf(field.get(scan) as MediaRecorder)
        val path = scan.mainViewModel.videoPath
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.state)
        assertEquals(path, recorder.outputPath)
        assertEquals(folder, File(path).parentFile)
        assertTrue(path.endsWith(".mp4"))
        // Capture is skipped because the click above already started the recording sweep.
        val preview = sweep(scan, false)
        // Finishing the sweep released the recorder, and the preview's video view plays the
        // recorded path.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.state)
        assertEquals(path, shadowOf(preview.findViewById<VideoView>(R.id.videoView)).videoPath)
        click(preview, R.id.btnSaveImage)
        next(preview, MyCreationsActivity::class.java)
    }

    @Test
    fun withoutCameraPermissionTheNoticeAsksAndGrantingBindsTheCamera() {
        // This test grants no permissions, and the scan is built directly from an intent marked as
        // coming from the main screen.
        val intent = Intent().putExtra("fromMainScreen", true)
        val scan = Robolectric.buildActivity(WarpScanActivity::class.java, intent).setup().get()
        val notice = scan.findViewById<View>(R.id.tvPermissionDenied)
        val frame = scan.findViewById<ImageView>(R.id.previewViewImage)
        idle(500)
        assertEquals(View.VISIBLE, notice.visibility)
        assertNull(frame.drawable)
        notice.performClick()
        // Clicking the notice asks for the camera permission alone.
        val request = shadowOf(scan).lastRequestedPermission
        assertArrayEquals(arrayOf(CAMERA), request.requestedPermissions)
        shadowOf(app).grantPermissions(CAMERA)
        // Robolectric does not deliver the permission result itself, so the callback is invoked by
        // hand after granting.
        scan.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle(500)
        assertEquals(View.GONE, notice.visibility)
        // A drawable on the preview image shows that frames arrive once the camera is bound.
        assertNotNull(frame.drawable)
    }
}
