/*
 * Loads and shows an AppLovin MAX interstitial through one shared instance reached via
 * getInstance(). loadInterstitialAd builds a new MaxInterstitialAd only when none is ready, and
 * reports the load outcome through onResponse. showLovinInterstitialAd then swaps in a display
 * listener, sets Constants.isInterstitialShown while the ad is up, and preloads again when it
 * closes. When no MAX ad is ready, control passes to the AdMob fallback singleton, which runs
 * afterAdWork instead.
 */
package com.jalrato.timewarpscansecond.admobAds

import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.jalrato.timewarpscansecond.R

open class AppLovinInterstitialAd {

    var interstitialAd: MaxInterstitialAd? = null

    fun loadInterstitialAd(activity: Activity,onResponse: (Boolean) -> Unit){

        // If an ad is already ready, the method returns without calling onResponse, so a caller
        // waiting on that callback hears nothing.
        if (interstitialAd != null && interstitialAd!!.isReady) {
            Log.e("TAG", "loadInterstitialAd: mediation already loaded")
            return
        }
        Log.e("TAG", "loadInterstitialAd: mediation load request")
        interstitialAd = null
        // The local instance is captured by the listener, so a late load failure can tell whether
        // the field still holds this same object.
        val instance = MaxInterstitialAd( activity.getString(R.string.interstitial_id), activity)
        interstitialAd = instance

        // Only load success and load failure reach onResponse, with true and false; the display,
        // hide and click callbacks only log.
        interstitialAd!!.setListener(object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd?) {
                Log.e("TAG", " medation onAdLoaded: ")
                onResponse.invoke(true)

            }

            override fun onAdDisplayed(ad: MaxAd?) {
                Log.e("TAG", "medation onAdDisplayed: ")

            }

            override fun onAdHidden(ad: MaxAd?) {
                Log.e("TAG", " medation onAdHidden: ")

            }

            override fun onAdClicked(ad: MaxAd?) {
                Log.e("TAG", "medation onAdClicked: ")

            }

            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                // Clearing it makes the next call build a fresh instance instead of reusing the
                // failed one; a newer instance that replaced it is kept.
                if (interstitialAd === instance) interstitialAd = null
                Log.e("TAG", " medation onAdLoadFailed: " )

                onResponse.invoke(false)

            }

            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                Log.e("TAG", "medation onAdDisplayFailed: ")

            }
        })

        interstitialAd?.loadAd()


    }

    fun showLovinInterstitialAd(
        activity: Activity,
        afterAdWork: () -> Unit
    ) {

        // Showing needs a ready ad; otherwise the else branch hands off to the fallback.
        if(interstitialAd!=null && interstitialAd!!.isReady){

            // Replacing the load listener means that any load callbacks after this point no longer
            // reach the onResponse passed in earlier.
            interstitialAd?.setListener(object : MaxAdListener{
                override fun onAdLoaded(ad: MaxAd?) {

                }

                override fun onAdDisplayed(ad: MaxAd?) {

                    Constants.isInterstitialShown = true

                }

                override fun onAdHidden(ad: MaxAd?) {
                    Log.d("**TAG", "onAdHidden: ")
                    // afterAdWork runs before the flag is reset, so code inside it still sees
                    // isInterstitialShown as true.
                    afterAdWork.invoke()
                    Constants.isInterstitialShown = false
                    // Preload the next ad once this one is closed
                    loadInterstitialAd(activity){

                    }



                }

                override fun onAdClicked(ad: MaxAd?) {
                    Log.d("**TAG", "onAdClicked: ")

                }

                override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {

                }

                override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {
                    // A display failure still runs afterAdWork, so the caller's flow continues
                    // even though no ad appeared.
                    Constants.isInterstitialShown = false
                    afterAdWork()
                }

            })
            interstitialAd?.showAd()
        }else{

            // Starts a MAX load for the next call; the empty callback ignores its result.
            this.loadInterstitialAd(activity){

            }
            // Fall back to the AdMob interstitial while the mediation ad is not ready
            InterstitialAdAfterFailMedation.getInstance().showSplashInterstitialAd(activity){
                afterAdWork.invoke()

            }

        }
    }

    companion object {
        @Volatile
        private var instance: AppLovinInterstitialAd? = null

        var count = 0

        fun getInstance(): AppLovinInterstitialAd {
            return instance ?: synchronized(this) {
                instance ?: AppLovinInterstitialAd().also { instance = it }
            }
        }
    }

}
