/*
 * Loads and shows an AdMob interstitial that serves as the fallback when the MAX ad is not ready.
 * loadInterstitialAd only runs when the remote failOverId setting equals 1 and no ad is held, and
 * it stores the loaded ad in mInterstitialAd. showSplashInterstitialAd shows the held ad, clearing
 * it once it is displayed and reloading when it is dismissed. With no ad held, it starts a load
 * and runs afterAdWork at once. Both paths update Constants.isInterstitialShown.
 */
package com.jalrato.timewarpscansecond.admobAds

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import com.safedk.android.internal.special.SpecialsBridge

open class InterstitialAdAfterFailMedation {

    var mInterstitialAd: InterstitialAd? = null


    fun loadInterstitialAd(activity: Activity) {

        // Any remote value other than 1 disables this fallback entirely, so both loading and the
        // later show attempts do nothing.
        if (RemoteConfigData.remoteAdSettings.failOverId.value != 1) {
            return
        }

        if (mInterstitialAd != null) {
            Log.e("TAG", "loadInterstitialAd: admob already uploaded")

            return
        }

        Log.e("TAG", "loadInterstitialAd: admob on load request")
        InterstitialAd.load(
            activity, activity.getString(R.string.failOverId), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Log.e("TAG", "loadInterstitialAd: admob fail")
                    // A failed load leaves mInterstitialAd null, so the next loadInterstitialAd
                    // call tries again.
                    Constants.isInterstitialShown = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    mInterstitialAd = interstitialAd
                    Log.e("TAG", "loadInterstitialAd: admob loaded")

                }
            })
    }


    fun showSplashInterstitialAd(
        activity: Activity,
        afterAdWork: () -> Unit
    ) {

        if (mInterstitialAd != null) {
            mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Dismissal starts the next load; it passes the null check because
                    // onAdShowedFullScreenContent already cleared the field.
                    this@InterstitialAdAfterFailMedation.loadInterstitialAd(activity)
                    Constants.isInterstitialShown = false
                    afterAdWork()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    // An ad that failed to show is dropped, so the next load can replace it.
                    mInterstitialAd = null
                    afterAdWork.invoke()
                    Constants.isInterstitialShown = false

                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()

                    Constants.isInterstitialShown = true
                    // Clearing the field once the ad is on screen keeps the same ad from being
                    // shown twice.
                    mInterstitialAd = null

                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    Constants.isInterstitialShown = true

                }
            }

            // The show itself goes through SpecialsBridge.interstitialAdShow with the ad and the
            // activity.
            mInterstitialAd?.let { SpecialsBridge.interstitialAdShow(it, activity) }
        } else {
            loadInterstitialAd(activity)
            // afterAdWork runs right away rather than waiting for the load, so the caller is never
            // held up when no ad is available.
            afterAdWork()

        }
    }

    companion object {
        @Volatile
        private var instance: InterstitialAdAfterFailMedation? = null

        var count = 0

        fun getInstance(): InterstitialAdAfterFailMedation {
            return instance ?: synchronized(this) {
                instance ?: InterstitialAdAfterFailMedation().also { instance = it }
            }
        }
    }
}
