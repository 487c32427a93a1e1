/*
 * Stand-in for AppLovin MAX: the served SDK would call AppLovin's servers, which these machines
 * cannot reach. It answers "no ad". Only the members the app calls.
 */
package com.applovin.mediation;

/** A loaded MAX ad. None is ever made here. */
public interface MaxAd {
}
