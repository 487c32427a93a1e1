/*
 * Ad-gating checks: interstitial readiness via SplashInterstitialAd.instance, and a subscription
 * flag that always returns false.
 */
package com.jalrato.timewarpscansecond.admobAds

import android.app.Activity
import android.content.Context

fun Activity.isAdmobInterstitialLoaded(): Boolean {
    return SplashInterstitialAd.instance != null
}

fun Context.isSubscribed(): Boolean {
    return false
}
