/*
 * Stand-in for Google Mobile Ads, which is not served here and whose ad servers these machines
 * cannot reach: it answers "no ad". Only the members the app calls.
 */
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** An app-open ad. None is ever made here: every load fails through its callback. */
public abstract class AppOpenAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noAd());
    }

    /** Told how an app-open ad load went; here every load fails. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
