/*
 * Stand-in for Google Mobile Ads, which is not served here and whose ad servers these machines
 * cannot reach: it answers "no ad". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** The error every load gets here: there is no ad to give. */
public class LoadAdError extends AdError {
    /** Code for "the request succeeded but no ad was returned". */
    static final int NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer to every ad request in this stand-in. */
    public static LoadAdError noAd() {
        return new LoadAdError(NO_FILL, "No ad available: ad services are not reachable here",
                "com.google.android.gms.ads (stand-in)");
    }
}
