/*
 * Exercises the tutorial video from the scan screen. A video already unpacked under
 * filesDir/assetpacks opens WatchVideosActivity directly. A missing one is first fetched from the
 * directory named by the assetpacks.source system property, with the status text showing progress.
 * WatchVideosActivity plays the path it is given and closes on its try button. All the tests share
 * one main looper that they advance by hand, so progress updates and delayed launches happen only
 * inside idle calls.
 */
package com.jalrato.timewarpscansecond

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.ui.MainActivity
import com.jalrato.timewarpscansecond.ui.WarpScanActivity
import com.jalrato.timewarpscansecond.ui.WatchVideosActivity
import com.jalrato.timewarpscansecond.utils.PlayAssetManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

/** Job 13: a level's tutorial video from the asset pack, downloaded when missing, played by ExoPlayer. */
@RunWith(RobolectricTestRunner::class)
class TutorialVideoTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        // This is a global flag, so it is reset before each test in case another test left it set.
        Constants.isInterstitialShown = false
        // Both permissions are granted so the scan screen takes its camera path rather than
        // showing its permission notice.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After fun tearDown() {
        // System properties outlive the test, so this one is cleared to keep later tests from
        // reading this test's cache directory as a source.
        System.clearProperty("assetpacks.source")
        stopKoin()
    }

    /**
     * Runs the main-looper tasks that fall due within ms of virtual time; with the default of 0 it
     * drains only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun scan(level: String): WarpScanActivity {
        val intent = Intent(app, WarpScanActivity::class.java).putExtra("level", level).putExtra("fromMainScreen", false)
        return Robolectric.buildActivity(WarpScanActivity::class.java, intent).setup().get()
    }

    /**
     * Writes a one-byte file at myassetpack/videos/<n>.m4v under dir; the tests check only its
     * path, so the content does not matter.
     */
    private fun video(dir: File, n: Int) = File(dir, "myassetpack/videos/$n.m4v").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1)) }

    /**
     * Pops the next started intent; when there is one it must target WatchVideosActivity, and null
     * means nothing has been started yet.
     */
    private fun opened(a: Activity): Intent? = shadowOf(a).nextStartedActivity?.also {
        assertEquals(WatchVideosActivity::class.java.name, it.component?.className)
    }

    @Test
    fun installedPackPlaysTheLevelsVideo() {
        val file = video(File(app.filesDir, "assetpacks"), 3)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        // level_3 leads to videos/3.m4v, as the assertion on the level extra below shows.
        val scan = scan("level_3")
        val tap = scan.findViewById<View>(R.id.animationView)
        assertEquals(View.VISIBLE, tap.visibility)
        tap.performClick()
        // The started intent carries the full local file path in its level extra, not the level
        // name.
        assertEquals(file.path, opened(scan)!!.getStringExtra("level"))
    }

    @Test
    fun missingPackDownloadsWithProgressThenPlays() {
        val source = File(app.cacheDir, "packs")
        System.setProperty("assetpacks.source", source.path)
        video(source, 5)
        val scan = scan("level_5")
        val tap = scan.findViewById<View>(R.id.animationView)
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The live network info is kept so it can be restored after the offline tap.
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        tap.performClick()
        assertEquals("No Internet", ShadowToast.getTextOfLatestToast())

        shadowOf(cm).setActiveNetworkInfo(online)
        // The toast is read after the second of two taps made once the network is back.
        tap.performClick()
        tap.performClick()
        assertEquals("Please Wait Downloading videos...", ShadowToast.getTextOfLatestToast())
        val status = scan.findViewById<TextView>(R.id.tvDownloadStatus)
        assertEquals(View.VISIBLE, status.visibility)
        val packs = KoinJavaComponent.get<PlayAssetManager>(PlayAssetManager::class.java)
        // The download runs off the main thread, so the loop alternates real 20 ms sleeps with
        // looper drains until the pack state reaches 4, giving up after 100 rounds (about 2 s).
        for (i in 0 until 100) { if (packs.getPakState() == 4) break; Thread.sleep(20); idle() }
        assertEquals("Loading Video 100%...", status.text.toString())
        // At 100% nothing has opened yet; the launch waits for a delayed task that the 2000 ms
        // idle below releases.
        assertNull(opened(scan))
        idle(2000)
        // The fetched video ends up under filesDir/assetpacks, the same place the first test's
        // installed pack lives.
        assertEquals(File(app.filesDir, "assetpacks/myassetpack/videos/5.m4v").path, opened(scan)!!.getStringExtra("level"))
        assertEquals(View.GONE, status.visibility)
    }

    /** A short PCM WAV file: ExoPlayer reads it whatever its name says. */
    private fun wav(): File {
        // 1600 mono 16-bit samples at 8000 Hz make 0.2 s of audio and 3200 data bytes, so playback
        // ends quickly.
        val samples = 1600
        // 44 header bytes plus 2 per sample: 44 + 3200 = 3244.
        val b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The RIFF size counts everything after its first 8 bytes: 36 + 3200.
        b.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
        // fmt chunk: size 16, PCM format 1, 1 channel, 8000 Hz, byte rate 8000 * 2 = 16000, block
        // align 2, 16 bits per sample.
        b.putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(samples * 2)
        return File(app.cacheDir, "tutorial.m4v").apply { writeBytes(b.array()) }
    }

    @Test
    fun watchVideosPlaysThePathAndTryCloses() {
        val intent = Intent(app, WatchVideosActivity::class.java)
        // Only create() runs here, so the progress bar can be checked before start and resume
        // begin playback.
        val controller = Robolectric.buildActivity(WatchVideosActivity::class.java, Intent(intent).putExtra("level", wav().path)).create()
        val watch = controller.get()
        val tryBtn = watch.findViewById<View>(R.id.btnTry)
        val player = watch.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertEquals(View.VISIBLE, watch.findViewById<View>(R.id.progress_bar).visibility)
        controller.start().resume().visible()
        // ExoPlayer loads on its own threads, so real sleeps and looper idles alternate for up to
        // 200 rounds until playback ends.
        for (i in 0 until 200) { if (player.playbackState == Player.STATE_ENDED) break; Thread.sleep(20); idle(20) }
        assertEquals(Player.STATE_ENDED, player.playbackState)
        assertEquals(View.INVISIBLE, watch.findViewById<View>(R.id.progress_bar).visibility)
        assertEquals(View.VISIBLE, tryBtn.visibility)
        tryBtn.performClick()
        assertTrue(watch.isFinishing)
        // After destroy the player reports STATE_IDLE, as ExoPlayer does once it is stopped or
        // released.
        controller.pause().stop().destroy()
        assertEquals(Player.STATE_IDLE, player.playbackState)

        // The plain intent has no level extra, and the player view is then given no player.
        val noVideo = Robolectric.buildActivity(WatchVideosActivity::class.java, intent).setup().get()
        assertNull(noVideo.findViewById<StyledPlayerView>(R.id.playerView).player)
    }
}
