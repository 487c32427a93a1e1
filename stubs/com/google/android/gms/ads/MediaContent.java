/*
 * Stand-in for Google Mobile Ads, which is not served here and whose ad servers these machines
 * cannot reach: it answers "no ad". Only the members the app calls.
 */
package com.google.android.gms.ads;

/** The media of a native ad (never made here: no ad is served). */
public interface MediaContent {
    VideoController getVideoController();
}
