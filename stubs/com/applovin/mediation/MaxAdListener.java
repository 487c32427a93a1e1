/*
 * Stand-in for AppLovin MAX: the served SDK would call AppLovin's servers, which these machines
 * cannot reach. It answers "no ad". Only the members the app calls.
 */
package com.applovin.mediation;

/** Told what a MAX ad did. */
public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
