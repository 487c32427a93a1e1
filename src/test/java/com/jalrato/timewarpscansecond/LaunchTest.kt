/*
 * Checks the launch path: the single launcher entry, the splash screen's Get Started gate with its
 * privacy checkbox, how the splash ad setting changes what the splash shows online and offline,
 * and how a remote setting reaches ClearActivity. Tests change RemoteConfigData.remoteAdSettings,
 * a system property and the active network. tearDown restores the first two and stops Koin, so
 * each test starts from the defaults. Time moves only through idleFor on the main looper, so
 * delays posted by the splash run only as far as each test advances the clock.
 */
package com.jalrato.timewarpscansecond

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.jalrato.timewarpscansecond.ui.ClearActivity
import com.jalrato.timewarpscansecond.ui.MainActivity
import com.jalrato.timewarpscansecond.ui.SplashScreenActivity
import com.jalrato.timewarpscansecond.utils.PlayAssetManager
import com.jalrato.timewarpscansecond.utils.RemoteAdDetails
import com.jalrato.timewarpscansecond.utils.RemoteAdSettings
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Removes the file path set by the ClearActivity test.
        System.clearProperty("remoteconfig.file")
        // RemoteConfigData is a Kotlin object whose state can outlive a test, so it is put back to
        // its defaults here.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings()
        stopKoin()
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due by then.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Asks the package manager for the launcher activity, asserts there is exactly one and that it
     * is the splash, then builds it with that same intent and idles 1000 ms.
     */
    private fun splash(): SplashScreenActivity {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val entry = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(SplashScreenActivity::class.java.name, entry)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get().also { idle(1000) }
    }

    /**
     * Returns visibilities in a fixed order: Get Started, privacy checkbox, progress circle.
     */
    private fun shown(a: SplashScreenActivity) = listOf(R.id.getStarted, R.id.checkPrivacyPolicy, R.id.progressCircular)
        .map { a.findViewById<View>(it).visibility }

    @Test
    fun launcherSplashShowsGetStartedAfterNoAdAnswerAndNeedsThePrivacyBox() {
        val splash = splash()
        assertTrue(app is MyApplicationClass)
        // Koin's get throws when nothing is bound for the type, so this line checks that the
        // application registered PlayAssetManager.
        GlobalContext.get().get<PlayAssetManager>()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), shown(splash))

        // Without the checkbox ticked, the click only shows a toast and starts nothing.
        splash.findViewById<View>(R.id.getStarted).performClick()
        assertEquals("Please agree privacy policy", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(splash).nextStartedActivity)

        idle(1000)
        // Once the box is ticked, the same click opens MainActivity and finishes the splash.
        splash.findViewById<CheckBox>(R.id.checkPrivacyPolicy).isChecked = true
        splash.findViewById<View>(R.id.getStarted).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun withoutTheSplashAdTheTimerRevealsGetStartedOnlineAndOfflineAtOnce() {
        // With RemoteAdDetails(0) for the splash ad, the splash first shows only the progress
        // circle. It reveals Get Started only after the clock is moved 20000 ms further.
        RemoteConfigData.remoteAdSettings = RemoteAdSettings(splash_interstital = RemoteAdDetails(0))
        val online = splash()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), shown(online))
        idle(20000)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), shown(online))

        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Offline, Get Started is already visible after just the 1000 ms that splash() idles.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.INVISIBLE), shown(splash()))
    }

    @Test
    fun clearActivityShowsItsAdFrameAsTheRemoteSettingSays() {
        // Each pass writes a JSON file whose path is named by the property "remoteconfig.file",
        // with MainNative set first to 1 and then to 0. splash() runs before ClearActivity is
        // built, and the ad frame is expected VISIBLE for 1 and GONE for 0.
        val config = File.createTempFile("remote", ".json", app.cacheDir)
        System.setProperty("remoteconfig.file", config.path)
        for (value in listOf(1, 0)) {
            config.writeText("""{"remote_ads": {"MainNative": {"value": $value}}}""")
            splash()
            val clear = Robolectric.buildActivity(ClearActivity::class.java).setup().get()
            val frame = clear.findViewById<View>(R.id.adFrameLayoutClear)
            assertEquals(if (value == 1) View.VISIBLE else View.GONE, frame.visibility)
        }
    }
}
