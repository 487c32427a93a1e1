/*
 * Stand-in for Google Mobile Ads, which is not served here and whose ad servers these machines
 * cannot reach: it answers "no ad". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** Told how an ad load went; here every load fails. */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
