/*
 * Writes saved files straight into the app's storage directory, then drives MyCreationsActivity's
 * grid and PreviewImageVideoActivity. Each preview is built from the exact intent that the grid
 * tap started, so it receives the same extras the app passes. row() finds a view holder by
 * matching the adapter's fileList entries to a File, so the row must already be laid out. Deletion
 * is followed end to end: the confirm dialog, the file's removal, RESULT_OK, and the grid
 * reloading once that result is delivered back to My Work.
 */
package com.jalrato.timewarpscansecond

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.VideoView
import com.jalrato.timewarpscansecond.extensions.getStorageDirectoryPath
import com.jalrato.timewarpscansecond.ui.MyCreationsActivity
import com.jalrato.timewarpscansecond.ui.PreviewImageVideoActivity
import com.jalrato.timewarpscansecond.ui.adapters.MyFileListAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import java.io.File
import java.time.Duration

/** Jobs 9 and 10: My Work's grid of saved files and the saved-item preview. */
@RunWith(RobolectricTestRunner::class)
class MyWorkTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Tests write to this directory and check their results against it.
     */
    private val dir = app.getStorageDirectoryPath()

    @After
    fun tearDown() = stopKoin()

    /**
     * Writes a real 8×8 JPEG, so the preview can decode it and the width check below reads 8.
     */
    private fun saveImage(name: String) = File(dir, name).apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, it) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Idles 200 ms after setup so any posted work that fills the grid has run before items are
     * counted.
     */
    private fun openMyWork() = Robolectric.buildActivity(MyCreationsActivity::class.java).setup().get().also { idle() }

    private fun row(myWork: MyCreationsActivity, file: File): MyFileListAdapter.MyViewHolder {
        val rv = myWork.bindings.recyclerView
        // indexOfFirst returns -1 when the file is not listed. findViewHolderForAdapterPosition
        // then yields no holder and the cast throws, which makes a missing row fail loudly.
        val pos = (rv.adapter as MyFileListAdapter).fileList.indexOfFirst { it.file == file }
        return rv.findViewHolderForAdapterPosition(pos) as MyFileListAdapter.MyViewHolder
    }

    /** Taps the grid row showing [file] and returns the started preview intent. */
    private fun tap(myWork: MyCreationsActivity, file: File): Intent {
        row(myWork, file).itemView.performClick()
        return shadowOf(myWork).nextStartedActivity
    }

    private fun preview(intent: Intent) =
        Robolectric.buildActivity(PreviewImageVideoActivity::class.java, intent).setup().get()

    @Test
    fun myWorkListsImageAndVideoAndTapOpensThem() {
        val image = saveImage("Image-1.jpg")
        // The file holds 16 zero bytes. The checks use only its listing, its play mark and its
        // path, never decoded video.
        val video = File(dir, "Video-1.mp4").apply { writeBytes(ByteArray(16)) }
        val myWork = openMyWork()
        assertEquals(2, myWork.bindings.recyclerView.adapter!!.itemCount)
        assertEquals(View.GONE, myWork.bindings.tvNoData.visibility)
        // Two columns: both rows side by side; only the video carries the play mark.
        assertEquals(row(myWork, image).itemView.top, row(myWork, video).itemView.top)
        // The play mark is hidden on the image row and shown on the video row.
        assertEquals(View.GONE, row(myWork, image).imagePlay.visibility)
        assertEquals(View.VISIBLE, row(myWork, video).imagePlay.visibility)

        val imagePreview = preview(tap(myWork, image))
        // The bitmap width of 8 shows that the preview decoded the saved file itself.
        assertEquals(8, (imagePreview.binding.resultImageView.drawable as BitmapDrawable).bitmap.width)
        assertEquals(View.VISIBLE, imagePreview.binding.resultImageView.visibility)
        assertEquals(View.GONE, imagePreview.binding.videoView.visibility)

        val videoView: VideoView = preview(tap(myWork, video)).binding.videoView
        // ShadowVideoView records the path it was given, and START shows that playback was
        // started.
        assertEquals(video.path, shadowOf(videoView).videoPath)
        assertEquals(ShadowVideoView.START, shadowOf(videoView).currentVideoState)
    }

    @Test
    fun emptyFolderShowsNotice() {
        // Empties the folder first, so a count of zero does not depend on files left in it.
        dir.listFiles()!!.forEach { it.delete() }
        val myWork = openMyWork()
        assertEquals(0, myWork.bindings.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, myWork.bindings.tvNoData.visibility)
    }

    @Test
    fun sharingSendsFileProviderUriThroughChooser() {
        val image = saveImage("Image-2.jpg")
        val preview = preview(tap(openMyWork(), image))
        preview.binding.btnShare.performClick()
        // Sharing starts a chooser that wraps an ACTION_SEND intent. The stream is a content URI
        // under the "<package>.fileprovider" authority, not a file path, and its path ends with
        // the file's name.
        val chooser = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("${app.packageName}.fileprovider", uri.authority)
        assertTrue(uri.path!!.endsWith("/Image-2.jpg"))
    }

    @Test
    fun deleteAsksCancelKeepsDoneDeletesAndMyWorkReloads() {
        val image = saveImage("Image-3.jpg")
        val myWork = openMyWork()
        val started = tap(myWork, image)
        val preview = preview(started)

        preview.binding.btnDeleteImage.performClick()
        // Cancel in the confirm dialog leaves both the file and the preview in place.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        assertTrue(image.exists())
        assertFalse(preview.isFinishing)

        preview.binding.btnDeleteImage.performClick()
        // Done deletes the file, shows a toast, sets RESULT_OK and finishes the preview.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDone).performClick()
        assertFalse(image.exists())
        assertEquals("File Deleted", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        assertTrue(preview.isFinishing)

        // Delivers RESULT_OK to My Work for the intent that opened the preview. After idling, the
        // grid has reloaded with zero items and shows the notice.
        shadowOf(myWork).receiveResult(started, Activity.RESULT_OK, null)
        idle()
        assertEquals(0, myWork.bindings.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, myWork.bindings.tvNoData.visibility)
    }

    @Test
    fun missingVideoToasts() {
        val video = File(dir, "Video-2.mp4").apply { writeBytes(ByteArray(16)) }
        val myWork = openMyWork()
        val started = tap(myWork, video)
        // The file is deleted after the tap but before the preview is built, so the preview finds
        // it missing when it opens.
        video.delete()
        preview(started)
        assertEquals("File Does Not Exist", ShadowToast.getTextOfLatestToast())
    }
}
