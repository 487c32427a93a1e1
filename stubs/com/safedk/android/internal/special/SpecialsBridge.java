/*
 * Stand-in for SafeDK, which is not served here: the app calls it where the SafeDK build tool
 * wrapped its calls. Only the members the app calls.
 */
package com.safedk.android.internal.special;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** SafeDK's wrapper around showing an interstitial: shows the ad it is handed. */
public final class SpecialsBridge {
    private SpecialsBridge() {
    }

    public static void interstitialAdShow(InterstitialAd ad, Activity activity) {
        ad.show(activity);
    }
}
