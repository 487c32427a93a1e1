/*
 * Stand-in for Google Mobile Ads, which is not served here and whose ad servers these machines
 * cannot reach: it answers "no ad". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** An ad request; the stand-in carries no targeting, as the app sets none. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
