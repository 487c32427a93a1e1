/*
 * Fetches an AppOpenAd through the Google Mobile Ads SDK and caches it in a private field, which
 * only the load callback writes. The class only loads: no method here shows the ad or releases it.
 */
package com.jalrato.timewarpscansecond.admobAds

import android.app.Application
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.utils.RemoteConfigData

/**
 * Loads the app-open ad when remote config sets app_open_ad to 1, and keeps one loaded ad.
 */
class OpenApp(private val myApplication: Application) {

    private var appOpenAd: AppOpenAd? = null

    fun fetchAd() {
        // Returns early when the remote flag is anything but 1 or an ad is already held, so calls
        // made after a successful load start no new request.
        if (RemoteConfigData.remoteAdSettings.app_open_ad.value != 1 || appOpenAd != null) {
            return
        }
        // The ad unit id comes from the app_open_ad string resource.
        AppOpenAd.load(
            myApplication,
            myApplication.getString(R.string.app_open_ad),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }

                // A failed load leaves appOpenAd null, so the next fetchAd call tries again.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("TAG", "fetchAd: ${loadAdError.message}")
                }
            })
    }
}
