/*
 * Hosts the home screen: it inflates the layout, fills a native ad slot and preloads a shared exit
 * ad when the network is up and remote config allows it, then routes three buttons through a
 * permission check to other screens, following each launch with an interstitial. A failed check
 * asks for camera and storage through permissionRequest. Back presses go to showRateUsDialog,
 * which shows a rating sheet until notFirstTime is stored and an exit sheet after that. Three
 * seconds after creation, showRateUsDialogSecondTime uses two stored flags to decide whether to
 * show the dialog built by showRatingDialog.
 */
package com.jalrato.timewarpscansecond.ui

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hsalf.smileyrating.SmileyRating
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.admobAds.loadAndReturnAd
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivityMainBinding
import com.jalrato.timewarpscansecond.databinding.RatingDialogBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.rateUs
import com.jalrato.timewarpscansecond.extensions.sendEmail
import com.jalrato.timewarpscansecond.extensions.showInterstitialAd
import com.jalrato.timewarpscansecond.extensions.showToast
import com.jalrato.timewarpscansecond.extensions.checkPermissions
import com.jalrato.timewarpscansecond.extensions.permissionsDenied
import com.jalrato.timewarpscansecond.ui.game.StartGameActivity
import com.jalrato.timewarpscansecond.utils.ExitBottomSheetDialog
import com.jalrato.timewarpscansecond.utils.PlayAssetManager
import com.jalrato.timewarpscansecond.utils.RatingBottomSheetDialog
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import com.jalrato.timewarpscansecond.utils.TinyDB
import com.safedk.android.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : AppCompatActivity() {

    /**
     * Nullable binding, set in onCreate before any view is touched; every use goes through safe
     * calls.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Injected lazily through Koin, so it is resolved on first access, which is the
     * checkPackStates call in onCreate.
     */
    private val playAssetManager: PlayAssetManager by inject()

    /**
     * Registered as a property initializer so it is in place before the activity starts, which the
     * Activity Result API requires. A permission missing from the result map counts as denied, so
     * both must be explicitly true, except storage from Android 13, which never grants it.
     */
    private val permissionRequest =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (permissions[Manifest.permission.CAMERA] == true &&
                (permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true ||
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ) {
                allPermissionGranted()
            } else {
                permissionsDenied(this)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        playAssetManager.checkPackStates()
        exitBottomSheetDialog = ExitBottomSheetDialog()
        // The large native ad is requested only when the network check passes and the remote
        // mainNative value is exactly 1; any other value, or no network, hides the whole ad
        // container.
        if (isNetworkAvailable(this) && RemoteConfigData.remoteAdSettings.mainNative.value == 1) {
            loadNativeAd(
                shimmerLayout = binding?.adFrameLayoutLoad?.shimmerContainerSetting,
                interactionController = binding?.adFrameLayoutLoad?.root,
                frameLayoutInflate = binding?.adFrameLayoutLoad?.adFrameLayout,
                nativeLayout = R.layout.native_ad_large_layout,
                nativeId = R.string.MainNative
            )
        } else {
            binding?.adFrameLayoutLoad?.root?.beGone()
        }
        // Preloads the exit native into the shared Constants.nativeExit; the null check skips the
        // request when the activity is created again while an ad is still held.
        if (isNetworkAvailable(this) && RemoteConfigData.remoteAdSettings.exitNative.value == 1 && Constants.nativeExit == null) {
            loadAndReturnAd(this, getString(R.string.exit_native)) {
                Constants.nativeExit = it
            }
        }

        binding?.btnTimeWarp?.setOnClickListener {
            // checkPermissions reports a Boolean: true opens the scan screen, false starts the
            // system request, and after granting the user must tap again.
            checkPermissions {
                if (it) {
                    // The interstitial is requested right after startActivity, not before it.
                    Intent(this, WarpScanActivity::class.java)
                        .putExtra("fromMainScreen", true)
                        .putExtra("level", "level")
                        .also { intent ->
                            safedkStartActivity(this, intent)
                            showInterstitialAd(this) { }
                        }
                } else {
                    requestPermissions()
                }
            }
        }
        binding?.settingIV?.setOnClickListener {
            safedkStartActivity(
                this,
                Intent(this, SettingsScreenActivity::class.java)
            )
            showInterstitialAd(this) { }
        }
        binding?.timeWarpGameIV?.setOnClickListener {
            checkPermissions {
                if (it) {
                    safedkStartActivity(
                        this,
                        Intent(this, StartGameActivity::class.java)
                    )
                    showInterstitialAd(this) { }
                } else {
                    requestPermissions()
                }
            }
        }
        binding?.myWorkIV?.setOnClickListener {
            checkPermissions {
                if (it) {
                    TinyDB(this).putBoolean("FromMain", true)
                    safedkStartActivity(
                        this,
                        Intent(this, MyCreationsActivity::class.java)
                    )
                    showInterstitialAd(this) { }
                } else {
                    requestPermissions()
                }
            }
        }
        // From Android 13 the platform back dispatcher is used, below it the AndroidX one; either
        // way back shows a sheet instead of closing the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                showRateUsDialog()
            }
        } else {
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        showRateUsDialog()
                    }
                }
            )
        }

        // Runs on each onCreate; lifecycleScope cancels the wait if the activity is destroyed
        // within the 3000 ms, so no dialog is attempted on a destroyed activity.
        lifecycleScope.launch {
            delay(3000)
            showRateUsDialogSecondTime()
        }
    }

    /**
     * Picks the sheet by notFirstTime: the rating sheet is shown until a rating has been submitted
     * in showRatingDialog, and the exit sheet afterwards. If showing the rating sheet throws, the
     * activity is finished, so back still leaves the screen.
     */
    fun showRateUsDialog() {
        if (!TinyDB(this).getBoolean("notFirstTime")) {
            try {
                val modalBottomSheet = RatingBottomSheetDialog()
                modalBottomSheet.show(supportFragmentManager, "ModalBottomSheet")
            } catch (e: Exception) {
                finish()
            }
        } else {
            // A new exit sheet is made on each press, replacing the instance in the field.
            exitBottomSheetDialog = ExitBottomSheetDialog()
            exitBottomSheetDialog.show(supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Defers the prompt to a later launch. On a launch where notFirstTime is false and
     * secondOnWordLunch is still false, only the flag is stored. On the next launch both checks
     * pass and the dialog shows. After a rating is submitted, every launch takes the else branch
     * and just rewrites the flag.
     */
    private fun showRateUsDialogSecondTime() {
        if (!TinyDB(this).getBoolean("notFirstTime") && TinyDB(this).getBoolean(
                "secondOnWordLunch"
            )
        ) {
            try {
                // Empty callback: nothing else runs after the dialog closes.
                showRatingDialog {
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        } else {
            TinyDB(this).putBoolean("secondOnWordLunch", true)
        }
    }

    /**
     * Storage is requested on every API level; from Android 13 the callback ignores its result and
     * decides on camera alone.
     */
    private fun requestPermissions() {
        Log.d("Permissions", "requestPermissions() called")
        permissionRequest.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Only logs; the action that triggered the request is not resumed.
     */
    private fun allPermissionGranted() {
        Log.d("Permissions", "allPermissionGranted() called")
    }

    /**
     * lateinit: first assigned in onCreate, so reading it before onCreate throws.
     */
    lateinit var exitBottomSheetDialog: ExitBottomSheetDialog

    companion object {
        // Logs the call for SafeDK, then starts the activity.
        @JvmStatic
        fun safedkStartActivity(activity: MainActivity, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Lcom/jalrato/timewarpscansecond/ui/MainActivity;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns after the log line without starting anything.
            if (intent == null) {
                return
            }
            activity.startActivity(intent)
        }
    }

    /**
     * rating is captured by the listeners below and starts at -1, so Submit refuses until a smiley
     * has been picked.
     */
    private fun showRatingDialog(callbacks: () -> Unit) {
        var rating = -1
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        val dialogBinding = RatingDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(dialogBinding.root)
        // Copies the current window attributes and overrides only size and gravity, giving a
        // full-width, content-height, centred dialog.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        dialog.window!!.attributes = layoutParams
        dialogBinding.textView.text = "Would you like to rate us"
        dialogBinding.btnSubmit.setOnClickListener {
            // Trace: -1, meaning nothing picked, shows a toast and keeps the dialog open; 4 or 5
            // dismisses it and calls rateUs; 1 to 3 dismisses it and calls sendEmail. Either real
            // choice then stores notFirstTime, which stops both the delayed prompt and the
            // back-press rating sheet.
            if (rating < 1) showToast(this, "Select Rating first") else {
                if (rating > 3) {
                    dialog.dismiss()
                    rateUs(this)
                    callbacks()
                } else {
                    dialog.dismiss()
                    sendEmail(this)
                    callbacks()
                }
                TinyDB(this).putBoolean("notFirstTime", true)
            }
        }
        // No is hidden, so its listener runs only if the button is shown again; cancelling with
        // back, allowed by setCancelable(true), calls no callback and stores nothing.
        dialogBinding.btnNo.visibility = View.GONE
        dialogBinding.btnNo.setOnClickListener {
            dialog.dismiss()
            callbacks()
        }
        with(dialogBinding.simpleRatingBar) {
            isSelected = true
            setTitle(SmileyRating.Type.TERRIBLE, "Very Bad")
            setTitle(SmileyRating.Type.BAD, "Bad")
            setTitle(SmileyRating.Type.OKAY, "Average")
            setTitle(SmileyRating.Type.GOOD, "Good")
            setTitle(SmileyRating.Type.GREAT, "Very Good")
            // Each selection only logs and overwrites rating with the smiley's rating value;
            // nothing is saved until Submit.
            setSmileySelectedListener { type ->
                when (type) {
                    SmileyRating.Type.TERRIBLE ->
                        Log.i("ModalBottomSheet", "TERRIBLE, the user gave high rating")
                    SmileyRating.Type.BAD ->
                        Log.i("ModalBottomSheet", "BAD, the user gave high rating")
                    SmileyRating.Type.OKAY ->
                        Log.i("ModalBottomSheet", "OKAY, the user gave high rating")
                    SmileyRating.Type.GOOD ->
                        Log.i("ModalBottomSheet", "GOOD, the user gave high rating")
                    SmileyRating.Type.GREAT ->
                        Log.i("ModalBottomSheet", "GREAT, the user gave high rating")
                }
                rating = type.rating
            }
        }
        dialog.show()
    }
}
