/*
 * Process-wide ad state; both interstitial classes set and clear isInterstitialShown around
 * display.
 */
package com.jalrato.timewarpscansecond.admobAds

import com.google.android.gms.ads.nativead.NativeAd

object Constants {
    const val TYPE_ITEM = 1
    const val TYPE_AD = 0
    var adCounter = 0
    var COUNTER = 1
    var nativeExit: NativeAd?=null
    var isShowRatingDialogAgain = true
    var isInterstitialShown = false

}
