/*
 * Stand-in for AppLovin MAX: the served SDK would call AppLovin's servers, which these machines
 * cannot reach. It answers "no ad". Only the members the app calls.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/** A MAX interstitial: never ready; every load and show fails through the listener. */
public class MaxInterstitialAd {
    private static final MaxError NO_AD = new MaxError() {
        @Override
        public String toString() {
            return "No ad available: ad services are not reachable here";
        }
    };

    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoadFailed(adUnitId, NO_AD);
        }
    }

    public void showAd() {
        if (listener != null) {
            listener.onAdDisplayFailed(null, NO_AD);
        }
    }
}
