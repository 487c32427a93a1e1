/*
 * Checks when the rating prompt appears and where each rating leads, both for the dialog shown at
 * launch and for RatingBottomSheetDialog. The "notFirstTime" flag ties them together: every
 * submitted face tested here, 2 to 5, sets it, and once it is set a later launch shows no new
 * dialog. submit() taps the chosen face in the rating bar, then the submit button, and returns the
 * next started intent. Launch timing is measured against SystemClock.uptimeMillis, because
 * building an activity itself moves the clock.
 */
package com.jalrato.timewarpscansecond

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import com.jalrato.timewarpscansecond.ui.MainActivity
import com.jalrato.timewarpscansecond.utils.RatingBottomSheetDialog
import com.jalrato.timewarpscansecond.utils.TinyDB
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Advances the main looper's clock by ms and runs the tasks due by then.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Picks face 1..5 (none for 0), submits, and returns what was started. */
    private fun submit(main: MainActivity, root: View, face: Int): Intent? {
        // Faces are the rating bar's children in order, so face 5 is child 4. Face 0 taps nothing,
        // which tests a submit with no rating.
        if (face > 0) (root.findViewById<ViewGroup>(R.id.simpleRatingBar)).getChildAt(face - 1).performClick()
        root.findViewById<View>(R.id.btnSubmit).performClick()
        idle(100)
        return shadowOf(main).nextStartedActivity
    }

    /**
     * A store rating opens the market details page for this package and sets the flag.
     */
    private fun assertStorePage(main: MainActivity, started: Intent?) {
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("market://details?id=${main.packageName}", started?.dataString)
        assertTrue(TinyDB(main).getBoolean("notFirstTime"))
    }

    /**
     * A low rating opens a chooser wrapping an ACTION_SENDTO "mailto:" intent and also sets the
     * flag.
     */
    private fun assertFeedbackMail(main: MainActivity, started: Intent?) {
        val mail = started?.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        assertEquals("mailto:", mail?.dataString)
        assertTrue(TinyDB(main).getBoolean("notFirstTime"))
    }

    /** Runs the main looper until ms after the launch began (setting a screen up takes time here). */
    private fun idleUntil(start: Long, ms: Long) = idle(start + ms - SystemClock.uptimeMillis())

    @Test
    fun ratingDialogShowsThreeSecondsIntoTheSecondLaunchAndNeedsAFace() {
        // The first launch shows no dialog, even after 3000 ms.
        main().also { idle(3000) }
        assertNull(ShadowDialog.getLatestDialog())
        // Time is taken before the second launch is built. If setup uses 400 ms, idleUntil(start,
        // 2900) idles only 2500 ms, so the dialog must appear between 2900 and 3100 ms after
        // launch.
        val start = SystemClock.uptimeMillis()
        val main = main()
        idleUntil(start, 2900)
        assertNull(ShadowDialog.getLatestDialog())
        idleUntil(start, 3100)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val root = dialog.window!!.decorView
        // Submitting with no face starts nothing, shows a toast and leaves the flag unset.
        assertNull(submit(main, root, 0))
        assertEquals("Select Rating first", ShadowToast.getTextOfLatestToast())
        assertFalse(TinyDB(main).getBoolean("notFirstTime"))
        // Five faces open the store and dismiss the dialog.
        assertStorePage(main, submit(main, root, 5))
        assertFalse(dialog.isShowing)

        main().also { idle(3500) }
        // After a third launch, the latest dialog is still the old one, so no new dialog was
        // shown.
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun lowRatingInTheDialogOpensTheFeedbackMail() {
        // With "secondOnWordLunch" already true, the very first launch shows the dialog by 3000
        // ms.
        TinyDB(RuntimeEnvironment.getApplication()).putBoolean("secondOnWordLunch", true)
        val main = main()
        idle(3000)
        // Three faces lead to the feedback mail.
        assertFeedbackMail(main, submit(main, ShadowDialog.getLatestDialog().window!!.decorView, 3))
    }

    @Test
    fun ratingSheetFollowsTheSameRules() {
        for (face in listOf(0, 2, 4)) {
            // Each pass uses a new activity with the flag cleared and opens the sheet directly, so
            // the passes do not affect one another.
            val main = main()
            TinyDB(main).putBoolean("notFirstTime", false)
            main.showRateUsDialog()
            idle(100)
            val sheet = main.supportFragmentManager.findFragmentByTag(RatingBottomSheetDialog.TAG)!!
            val started = submit(main, sheet.requireView(), face)
            when (face) {
                0 -> assertEquals("Select Rating first", ShadowToast.getTextOfLatestToast())
                2 -> assertFeedbackMail(main, started)
                else -> assertStorePage(main, started)
            }
            // The sheet stays added only after the empty submit. Any face dismisses it.
            assertEquals(face == 0, sheet.isAdded)
        }
    }
}
