/*
 * Shows a settings screen whose buttons pass the activity to shared helpers for rating, sharing,
 * opening the privacy policy and sending feedback. A native ad slot is filled only when the device
 * is online and the remote settingsNative flag equals 1. In every other case the whole ad
 * container is hidden. Back handling goes through the activity's back dispatcher, and the lambda
 * given to onBackPressedDispatcherCustom finishes the activity.
 */
package com.jalrato.timewarpscansecond.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivitySettingsScreenBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.onBackPressedDispatcherCustom
import com.jalrato.timewarpscansecond.extensions.openPrivacyPolicy
import com.jalrato.timewarpscansecond.extensions.rateUs
import com.jalrato.timewarpscansecond.extensions.sendEmail
import com.jalrato.timewarpscansecond.extensions.shareApp
import com.jalrato.timewarpscansecond.utils.RemoteConfigData

class SettingsScreenActivity : AppCompatActivity() {
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so views must
     * not be touched before then.
     */
    val binding: ActivitySettingsScreenBinding by lazy {
        ActivitySettingsScreenBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Only the exact value 1 enables the ad, so a 0 or any other value, or no network, removes
        // the empty space.
        if (isNetworkAvailable(this) && RemoteConfigData.remoteAdSettings.settingsNative.value == 1){
            loadNativeAd(binding.adFrameLayoutLoad.shimmerContainerSetting, binding.adFrameLayoutLoad.root, binding.adFrameLayoutLoad.adFrameLayout,R.layout.native_ad_large_layout,R.string.SettingsNative)
        }else{
            binding.adFrameLayoutLoad.root.beGone()
        }

        binding.btnRateUs.setOnClickListener {
            rateUs(this)
        }
        binding.btnShare.setOnClickListener {
            shareApp(this)
        }
        binding.btnPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy(this, "http://privacy.example/privacy-policy.html")
        }
        binding.btnFeedBack.setOnClickListener {
            sendEmail(this)
        }
        binding.btnBack.setOnClickListener {
            // Routing through the dispatcher puts the on-screen back button on the same path as a
            // system back press.
            onBackPressedDispatcher.onBackPressed()
        }

        onBackPressedDispatcherCustom(this){
            finish()
        }

    }


}
