/*
 * Drives the settings screen under Robolectric: each button is clicked in turn and the intent it
 * starts is checked, then the back button must finish the activity. The local click helper pops
 * the most recently started intent from the activity's shadow, so each click is read once before
 * the next click.
 */
package com.jalrato.timewarpscansecond

import android.content.Intent
import android.view.View
import com.jalrato.timewarpscansecond.ui.SettingsScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @After
    fun tearDown() {
        // Stops the Koin context after each test so the next test's application can start its own.
        stopKoin()
    }

    @Test
    fun eachSettingsButtonStartsItsIntent() {
        val settings = Robolectric.buildActivity(SettingsScreenActivity::class.java).setup().get()
        fun click(button: Int): Intent {
            settings.findViewById<View>(button).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        // Share and feedback go through a chooser, so the real intent is the one wrapped in
        // EXTRA_INTENT; the !! fails the test if nothing is wrapped.
        fun Intent.chosen() = getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The store path is shared by the rate link and the share text, and is built from the
        // package name so it follows the test build's application id.
        val store = "details?id=${settings.packageName}"

        val rate = click(R.id.btnRateUs)
        assertEquals(Intent.ACTION_VIEW to "market://$store", rate.action to rate.dataString)
        val share = click(R.id.btnShare).chosen()
        assertEquals(Intent.ACTION_SEND to "text/plain", share.action to share.type)
        assertEquals("http://play.google.com/store/apps/$store", share.getStringExtra(Intent.EXTRA_TEXT))
        val privacy = click(R.id.btnPrivacyPolicy)
        assertEquals(Intent.ACTION_VIEW to "http://privacy.example/privacy-policy.html", privacy.action to privacy.dataString)
        val mail = click(R.id.btnFeedBack).chosen()
        assertEquals(Intent.ACTION_SENDTO to "mailto:", mail.action to mail.dataString)
        assertEquals("Feedback: Warp Scan Camera", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Back starts no intent; it only finishes the screen.
        settings.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(settings.isFinishing)
    }
}
