/*
 * Stand-in for AppLovin MAX: the served SDK would call AppLovin's servers, which these machines
 * cannot reach. It answers "no ad". Only the members the app calls.
 */
package com.applovin.mediation;

/** Why a MAX ad did not load or show; its toString() says so. */
public interface MaxError {
}
