/*
 * Shows the clear screen and loads a native banner into its ad frame when the device is online and
 * the main native setting equals 1. Otherwise it hides the whole ad frame.
 */
package com.jalrato.timewarpscansecond.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivityClearBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.utils.RemoteConfigData

class ClearActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access in setContentView, so the ad code later works on that same
     * view tree.
     */
    private val binding: ActivityClearBinding by lazy {
        ActivityClearBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initialization()

    }

    private fun initialization() {
        loadAd()
    }

    private fun loadAd() {
        if (isNetworkAvailable(this@ClearActivity) && RemoteConfigData.remoteAdSettings.mainNative.value == 1) {
            loadNativeAd(
                binding.adFrameLayoutClear.shimmerContainerSetting,
                binding.adFrameLayoutClear.root,
                binding.adFrameLayoutClear.adFrameLayout,
                R.layout.native_banner_ads, R.string.MainNative, null
            )
        } else {
            // Hiding the frame root means no empty ad area shows when no ad is requested.
            binding.adFrameLayoutClear.root.beGone()
        }
    }
}
