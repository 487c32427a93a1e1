package com.jalrato.timewarpscansecond.admobAds

import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Holds the splash screen's AdMob interstitial once one has loaded; null until then.
 */
object SplashInterstitialAd {
    var instance: InterstitialAd? = null
}
