/*
 * Drives the game screens under Robolectric. Each test first sets the saved "level" progress
 * through progress(), then builds StartGameActivity or LevelsActivity, clicks views and checks the
 * dialogs, started intents, toasts, analytics log lines and done marks that follow. Progress lives
 * in the preferences that getMyPreferences returns, so the value written before an activity is
 * built is the one that activity sees when it is created. Dialogs are reached through
 * ShadowDialog.getLatestDialog, so each check applies to the dialog shown last. The main looper is
 * idled after clicks whose effect is posted rather than run at once.
 */
package com.jalrato.timewarpscansecond

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.extensions.getMyPreferences
import com.jalrato.timewarpscansecond.ui.WarpScanActivity
import com.jalrato.timewarpscansecond.ui.game.LevelsActivity
import com.jalrato.timewarpscansecond.ui.game.StartGameActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** Job 12: the start screen, the ten levels opened by progress, the level dialogs, done marks and retry. */
@RunWith(RobolectricTestRunner::class)
class GameTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with this shared static flag false, whatever an earlier test left in it.
     */
    @Before fun setUp() { Constants.isInterstitialShown = false }

    /**
     * Stops the global Koin context after each test, because a started context is process-wide
     * while Robolectric gives each test a new application.
     */
    @After fun tearDown() = stopKoin()

    /**
     * With a value, it writes with commit(), which is synchronous, so the read just after and any
     * activity built next see it. Without a value it only reads, and -1 means the key was never
     * written. For example, progress(3) stores 3 and returns 3.
     */
    private fun progress(value: Int? = null): Int {
        if (value != null) getMyPreferences(app).edit().putInt("level", value).commit()
        return getMyPreferences(app).getInt("level", -1)
    }

    /**
     * setup() runs create, start and resume, so the screen reflects the progress stored at the
     * moment it is called.
     */
    private fun levels() = Robolectric.buildActivity(LevelsActivity::class.java).setup().get()

    /**
     * Runs the tasks already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Dialog.image(id: Int) = findViewById<ImageView>(id)

    /**
     * Matches on the resource id that Robolectric records for the drawable, so a drawable that did
     * not come from a resource never matches.
     */
    private fun Dialog.shows(drawable: Int) = shadowOf(image(R.id.level_img).drawable).createdFromResId == drawable

    /**
     * Counts the done marks, from 0 to 10. Level N is counted when the ImageView with id "levelN"
     * shows the drawable "level_N_done". Both are looked up by name at run time.
     */
    private fun doneCount(a: LevelsActivity) = (1..10).count {
        val view = a.findViewById<ImageView>(a.resources.getIdentifier("level$it", "id", a.packageName))
        shadowOf(view.drawable).createdFromResId == a.resources.getIdentifier("level_${it}_done", "drawable", a.packageName)
    }

    @Test
    fun startGamePlayOpensLevels() {
        // Clears the captured log so the analytics check below sees only lines written by this
        // launch.
        ShadowLog.clear()
        val start = Robolectric.buildActivity(StartGameActivity::class.java).setup().get()
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "Start Game Activity" in it.msg })
        start.findViewById<View>(R.id.playBtn).performClick()
        // nextStartedActivity takes the oldest intent not yet consumed. Here that intent comes
        // from the play click.
        assertEquals(LevelsActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }

    @Test
    fun openLevelWarpWritesProgressAndOpensScan() {
        // With progress 3, level 4 is the next one, and the test expects its click to show the
        // level dialog directly.
        progress(3)
        val levels = levels()
        levels.findViewById<View>(R.id.level4).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && dialog.shows(R.drawable.level_4))
        dialog.image(R.id.wrapBtn).performClick()
        idle()
        // Opening the next level raises the progress to that level's number: 3 becomes 4.
        assertEquals(4, progress())
        assertFalse(dialog.isShowing)
        val scan = shadowOf(levels).nextStartedActivity
        assertEquals(WarpScanActivity::class.java.name, scan.component?.className)
        assertEquals("level_4", scan.getStringExtra("level"))
        // The default is true, so this check also fails when the extra is missing.
        assertFalse(scan.getBooleanExtra("fromMainScreen", true))
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "key=level_4" in it.msg })

        // Replaying an earlier level keeps the progress.
        progress(9)
        // Level 1 lies behind progress 9. The check below shows that replaying it leaves 9 in
        // place instead of lowering it to 1.
        levels.findViewById<View>(R.id.level1).performClick()
        ShadowDialog.getLatestDialog().image(R.id.wrapBtn).performClick()
        idle()
        assertEquals(9, progress())
    }

    @Test
    fun lockedLevelNeedsNetworkThenOpensWithoutProgress() {
        // With progress 0, level 3 is out of reach, so clicking it shows the watch-ad dialog
        // instead of the level dialog.
        progress(0)
        val levels = levels()
        levels.findViewById<View>(R.id.level3).performClick()
        val adDialog = ShadowDialog.getLatestDialog()
        assertTrue(adDialog.shows(R.drawable.watch_ad_dialog))
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info so it can be restored after the offline step.
        val online = cm.activeNetworkInfo
        // A null active network is what makes the offline branch run.
        shadowOf(cm).setActiveNetworkInfo(null)
        adDialog.image(R.id.wrapBtn).performClick()
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast())
        // The same dialog is still showing and no newer dialog was opened.
        assertTrue(adDialog.isShowing && ShadowDialog.getLatestDialog() === adDialog)

        shadowOf(cm).setActiveNetworkInfo(online)
        adDialog.image(R.id.wrapBtn).performClick()
        // The switch from the ad dialog to the level dialog is posted, so the looper must run
        // before the latest dialog is read.
        idle()
        val levelDialog = ShadowDialog.getLatestDialog()
        assertFalse(adDialog.isShowing)
        assertTrue(levelDialog.isShowing && levelDialog.shows(R.drawable.level_3))
        levelDialog.image(R.id.wrapBtn).performClick()
        idle()
        assertEquals("level_3", shadowOf(levels).nextStartedActivity.getStringExtra("level"))
        // A level opened by the ad route does not touch the stored progress.
        assertEquals(0, progress())
    }

    @Test
    fun resumeMarksDoneLevelsAndRetryAtNine() {
        progress(4)
        // With progress 4, five levels carry the done mark.
        assertEquals(5, doneCount(levels()))

        progress(10)
        val finished = levels()
        assertEquals(10, doneCount(finished))
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.tvRetry).visibility)

        // At progress 9 all ten levels are marked too, and the completion toast appears. The
        // controller is kept so the activity can be read again after the retry.
        progress(9)
        val controller = Robolectric.buildActivity(LevelsActivity::class.java).setup()
        val levels = controller.get()
        assertEquals(10, doneCount(levels))
        assertEquals("Completed All Level", ShadowToast.getTextOfLatestToast())
        val retry = levels.findViewById<View>(R.id.tvRetry)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        idle()
        // Retry resets the progress to 0. The activity read again from the controller shows retry
        // hidden and a single done mark.
        assertEquals(0, progress())
        val recreated = controller.get()
        assertEquals(View.GONE, recreated.findViewById<View>(R.id.tvRetry).visibility)
        assertEquals(1, doneCount(recreated))
        // The cancel image finishes the screen.
        recreated.findViewById<View>(R.id.imgCancel).performClick()
        assertTrue(recreated.isFinishing)
    }
}
