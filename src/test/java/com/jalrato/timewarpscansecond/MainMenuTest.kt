/*
 * Exercises MainActivity's menu buttons, the permission requests they trigger and what system back
 * shows. Permissions are granted on the shadow application before the activity is built. opened()
 * clicks a button and takes the next started intent, returning null when nothing was started.
 * back() sends a real key pair through the view root, so the back path runs as it would for a key
 * from the system. The TinyDB flags "FromMain" and "notFirstTime" are read or written directly to
 * check MainActivity's state and to steer it.
 */
package com.jalrato.timewarpscansecond

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.jalrato.timewarpscansecond.ui.MainActivity
import com.jalrato.timewarpscansecond.ui.MyCreationsActivity
import com.jalrato.timewarpscansecond.ui.SettingsScreenActivity
import com.jalrato.timewarpscansecond.ui.WarpScanActivity
import com.jalrato.timewarpscansecond.ui.game.StartGameActivity
import com.jalrato.timewarpscansecond.utils.ExitBottomSheetDialog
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
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Advances the main looper by 100 ms, long enough for the posted fragment work these tests
     * wait on.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * The null-safe chain returns null when the click started no activity, for example when it
     * asked for permissions instead.
     */
    private fun opened(main: MainActivity, button: Int): String? {
        main.findViewById<View>(button).performClick()
        return shadowOf(main).nextStartedActivity?.component?.className
    }

    @Test
    fun buttonsOpenTheirScreensWhenPermissionsAreHeld() {
        // Both permissions are granted before the activity exists, so each button opens its screen
        // straight away.
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(WarpScanActivity::class.java.name, opened(main, R.id.btnTimeWarp))
        assertEquals(StartGameActivity::class.java.name, opened(main, R.id.timeWarpGameIV))
        // "FromMain" stays false after the first two buttons and becomes true only once My Work
        // has been opened.
        assertFalse(TinyDB(main).getBoolean("FromMain"))
        assertEquals(MyCreationsActivity::class.java.name, opened(main, R.id.myWorkIV))
        assertTrue(TinyDB(main).getBoolean("FromMain"))
        assertEquals(SettingsScreenActivity::class.java.name, opened(main, R.id.settingIV))
    }

    @Test
    fun missingPermissionsAreAskedAndADenialIsReported() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Settings opens even with no permissions granted.
        assertEquals(SettingsScreenActivity::class.java.name, opened(main, R.id.settingIV))
        for (button in listOf(R.id.btnTimeWarp, R.id.timeWarpGameIV, R.id.myWorkIV)) {
            // Each of the other three buttons starts nothing and instead asks for camera and
            // storage together.
            assertNull(opened(main, button))
            val asked = shadowOf(main).lastRequestedPermission
            assertEquals(listOf(CAMERA, WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
            // Sends a denial for both permissions back to the activity, which must answer with the
            // toast.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
            assertEquals("Camera and storage permissions are needed", ShadowToast.getTextOfLatestToast())
            // Resets the toast so the next round cannot pass on the previous round's toast.
            ShadowToast.reset()
        }
        // The flag stays false because My Work never opened.
        assertFalse(TinyDB(main).getBoolean("FromMain"))
    }

    @Test
    fun fromAndroid13TheCameraAloneIsEnough() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNull(opened(main, R.id.btnTimeWarp))
        val asked = shadowOf(main).lastRequestedPermission
        // Camera granted with storage denied produces no toast.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertNull(ShadowToast.getTextOfLatestToast())
        // With only the camera granted on the application, the button now opens the scan screen
        // even though storage is still missing.
        shadowOf(app).grantPermissions(CAMERA)
        assertEquals(WarpScanActivity::class.java.name, opened(main, R.id.btnTimeWarp))
    }

    /** System back on SDK 35, through the window's input stages to the OnBackInvokedCallback. */
    private fun back(main: MainActivity): Fragment? {
        // Sends ACTION_DOWN then ACTION_UP for the back key, idles so the sheet's fragment
        // transaction is committed, and then looks the sheet up by the tag "ModalBottomSheet".
        val root = main.window.decorView.viewRootImpl
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        root.dispatchInputEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()
        return main.supportFragmentManager.findFragmentByTag("ModalBottomSheet")
    }

    @Test
    fun backShowsTheRatingSheetUntilRatedThenTheExitSheet() {
        // Makes Robolectric route back through OnBackInvokedCallback, which is the path back()
        // relies on.
        ShadowApplication.setEnableOnBackInvokedCallback(true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true).get()
        // With "notFirstTime" unset, back shows the rating sheet. Its No button closes it without
        // finishing the activity.
        val rating = back(main) as RatingBottomSheetDialog
        rating.binding.btnNo.performClick()
        idle()
        assertFalse(main.isFinishing)

        // Once the flag is set, back shows the exit sheet instead.
        TinyDB(main).putBoolean("notFirstTime", true)
        val exit = back(main) as ExitBottomSheetDialog
        exit.binding.btnNo.performClick()
        idle()
        // No removes the sheet and the activity stays open.
        assertNull(main.supportFragmentManager.findFragmentByTag("ModalBottomSheet"))
        assertFalse(main.isFinishing)

        (back(main) as ExitBottomSheetDialog).binding.btnYes.performClick()
        // Yes on a fresh exit sheet finishes the activity.
        assertTrue(main.isFinishing)
    }
}
