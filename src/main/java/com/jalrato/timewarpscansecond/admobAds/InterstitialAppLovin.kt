/*
 * Top-level MaxInterstitialAd holder; inter reads it, and the private loader calls loadAd only
 * when it is set.
 */
package com.jalrato.timewarpscansecond.admobAds

import com.applovin.mediation.ads.MaxInterstitialAd

var interstitialAd: MaxInterstitialAd? = null

private var retryAttempt = 0

private fun loadInterstitialAd() {
    interstitialAd?.loadAd()
}

val inter get() = interstitialAd
