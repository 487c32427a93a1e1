/*
 * Shows a finished scan, either the bitmap or the recorded video held by mainViewModel, with an
 * optional native ad and save, retry and back buttons. Saving an image first shows an
 * interstitial, then writes the bitmap to the gallery. It then opens MyCreationsActivity, either
 * directly or after a rating dialog. For a video, saving skips the gallery write and only
 * navigates. Retry goes through a counter-gated interstitial, deletes a recorded video file and
 * reopens WarpScanActivity. Whether the rating dialog appears depends on both
 * Constants.isShowRatingDialogAgain and the persisted TinyDB flag "notFirstTime".
 */
package com.jalrato.timewarpscansecond.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.hsalf.smileyrating.SmileyRating
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivityPreviewScanBinding
import com.jalrato.timewarpscansecond.databinding.RatingDialogBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.onBackPressedDispatcherCustom
import com.jalrato.timewarpscansecond.extensions.rateUs
import com.jalrato.timewarpscansecond.extensions.sendEmail
import com.jalrato.timewarpscansecond.extensions.showToast
import com.jalrato.timewarpscansecond.extensions.saveBitmapInGallery
import com.jalrato.timewarpscansecond.ui.baseActivity.BaseActivity
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import com.jalrato.timewarpscansecond.utils.TinyDB
import java.io.File
import kotlinx.coroutines.launch

class PreviewScanActivity : BaseActivity() {

    /**
     * Read from the "isFromMain" extra and passed on to WarpScanActivity as "fromMainScreen" when
     * retrying.
     */
    var isFromMain: Boolean = false
    /**
     * Lazy, so the layout is inflated on first access, which is setContentView in onCreate.
     */
    val binding: ActivityPreviewScanBinding by lazy {
        ActivityPreviewScanBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Set clickable again on each creation; it is turned off after a successful image save.
        binding.btnSaveImage.isClickable = true
        // getBooleanExtra already falls back to false, so with no extras the flag stays false
        // either way.
        if (intent.extras != null) {
            isFromMain = intent.getBooleanExtra("isFromMain", false)
        }
        Log.e("TAG", "onCreate:flag prev=> $isFromMain")
        onBackPressedDispatcherCustom(this) {
            finish()
        }

        // The native ad loads only when the network is available and the remote setting is exactly
        // 1; any other value hides the ad container.
        if (isNetworkAvailable(this) && RemoteConfigData.remoteAdSettings.previewScannedNative.value == 1) {
            loadNativeAd(
                shimmerLayout = binding.adFrameLayoutLoad.shimmerContainerSetting,
                interactionController = binding.adFrameLayoutLoad.root,
                frameLayoutInflate = binding.adFrameLayoutLoad.adFrameLayout,
                nativeLayout = R.layout.native_ad_large_layout,
                nativeId = R.string.PreviewScannedNative
            )
        } else {
            binding.adFrameLayoutLoad.root.beGone()
        }


        // isVideoSelected chooses the viewer: the image view gets the bitmap, otherwise the video
        // view plays videoPath.
        if (mainViewModel.isVideoSelected.not()) {
            binding.resultImageView.setImageBitmap(mainViewModel.bitmap)
        } else {
            binding.videoView.setVideoPath(mainViewModel.videoPath)
            // Playback starts from the prepared callback, and start() is also called right after
            // the path is set.
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()

            }
            binding.videoView.start()
        }

        binding.btnSaveImage.setOnClickListener {

            // Unlike retry, every save tap goes through the interstitial; the save work runs in
            // the ad's callback.
            AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(this) {
                if (mainViewModel.isVideoSelected.not()) {
                    // If the bitmap is null, nothing happens after the ad and the screen stays
                    // open.
                    mainViewModel.bitmap?.let {
                        saveBitmapInGallery(it) { path ->
                            mainViewModel.imagePath = path
                            binding.btnSaveImage.isClickable = false
                            // When true, navigation is left to showDialog's callback; otherwise
                            // the screen closes and MyCreationsActivity opens at once.
                            if (Constants.isShowRatingDialogAgain) {
                                showDialog {
                                    finish()
                                    startActivity(Intent(this@PreviewScanActivity, MyCreationsActivity::class.java))
                                }
                            } else {
                                finish()
                                startActivity(Intent(this@PreviewScanActivity, MyCreationsActivity::class.java))
                            }
                            // Cleared after the first image save, so later saves while Constants
                            // keeps this value skip showDialog.
                            Constants.isShowRatingDialogAgain = false

                        }
                    }

                } else {
                    // Video results are not written by this screen; the save button only moves on
                    // to MyCreationsActivity.
                    Log.d("**TAG", "onCreate: error")
                    finish()
                    startActivity(Intent(this@PreviewScanActivity, MyCreationsActivity::class.java))
                }
            }

        }
        binding.btnTryAgain.setOnClickListener {
            showInterstitialAds {
                if (mainViewModel.isVideoSelected) {
                    // Only a recorded video file is deleted on retry; the bitmap in mainViewModel
                    // is left as is.
                    lifecycleScope.launch {
                        File(mainViewModel.videoPath).delete()
                    }
                }
                startActivity(Intent(this, WarpScanActivity::class.java).putExtra("fromMainScreen",isFromMain).putExtra("showGuide", true).putExtra("level","level"))
                finish()
            }

        }
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

    }

    // Shows an interstitial only on every second call
    private fun showInterstitialAds(afterAdWork: () -> Unit) {
        // The counter lives in Constants and is incremented before the check. From 0, the first
        // call makes it 1 (odd) and runs the work directly; the second makes it 2 and shows the ad
        // first.
        Constants.adCounter++
        if (Constants.adCounter % 2 == 0) {
            AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(this) {
                afterAdWork()
            }
        } else {
            afterAdWork()
        }
    }

    /**
     * When "notFirstTime" is already set, a toast appears and callbacks runs at once; otherwise it
     * runs from the dialog's buttons.
     */
    private fun showDialog(callbacks: () -> Unit) {
        if (!TinyDB(this).getBoolean("notFirstTime")) {
            // -1 marks that no smiley has been picked yet, so submit is refused until the listener
            // stores a rating of at least 1.
            var rating = -1
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With cancel disabled, the dialog closes only through submit or no, and both of these
            // run callbacks.
            dialog.setCancelable(false)
            val binding = RatingDialogBinding.inflate(
                LayoutInflater.from(this)
            )
            dialog.setContentView(binding.root)

            // The window's existing attributes are copied, then set to full width, content height
            // and centred.
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(dialog.window!!.attributes)
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            dialog.window!!.attributes = layoutParams
            binding.text1.text = "Saved Successfully in My Work"
            binding.textView.text = "Would you like to rate us"
            binding.btnSubmit.setOnClickListener {
                if (rating < 1) {
                    showToast(this, "Select Rating first")
                    return@setOnClickListener
                }
                // Ratings above 3 (4 or 5) open rateUs; ratings 1 to 3 open sendEmail. Either way
                // the dialog is dismissed and navigation continues.
                if (rating > 3) {
                    dialog.dismiss()
                    rateUs(this)
                    callbacks.invoke()
                } else {
                    dialog.dismiss()
                    sendEmail(this)
                    callbacks.invoke()
                }
                // The flag is stored only on submit. Choosing no leaves it unset, so the dialog
                // can appear again on a later save where isShowRatingDialogAgain is true.
                TinyDB(this).putBoolean("notFirstTime", true)

            }
            binding.btnNo.setOnClickListener {
                dialog.dismiss()
                callbacks.invoke()
            }
            binding.simpleRatingBar.isSelected = true
            binding.simpleRatingBar.setTitle(SmileyRating.Type.TERRIBLE, "Very Bad")
            binding.simpleRatingBar.setTitle(SmileyRating.Type.BAD, "Bad")
            binding.simpleRatingBar.setTitle(SmileyRating.Type.OKAY, "Average")
            binding.simpleRatingBar.setTitle(SmileyRating.Type.GOOD, "Good")
            binding.simpleRatingBar.setTitle(SmileyRating.Type.GREAT, "Very Good")
            // Each selection only logs and records the rating. The last choice before submit is
            // the one that is used.
            binding.simpleRatingBar.setSmileySelectedListener {
                when (it) {
                    SmileyRating.Type.TERRIBLE -> {
                        Log.i("ModalBottomSheet", "TERRIBLE, the user gave high rating")
                    }

                    SmileyRating.Type.BAD -> {
                        Log.i("ModalBottomSheet", "BAD, the user gave high rating")
                    }

                    SmileyRating.Type.OKAY -> {
                        Log.i("ModalBottomSheet", "OKAY, the user gave high rating")
                    }

                    SmileyRating.Type.GOOD -> {
                        Log.i("ModalBottomSheet", "GOOD, the user gave high rating")
                    }

                    SmileyRating.Type.GREAT -> {
                        Log.i("ModalBottomSheet", "GREAT, the user gave high rating")
                    }

                    else -> {}

                }
                rating = it.rating
            }
            dialog.show()
        } else {
            // Once a rating has been submitted, the user sees a toast instead, and navigation
            // happens immediately.
            showToast(this, "  File Saved Successfully  ")
            callbacks.invoke()
        }

    }


}
