/*
 * Stand-in for AppLovin MAX: the served SDK would call AppLovin's servers, which these machines
 * cannot reach. It answers "no ad". Only the members the app calls.
 */
package com.applovin.sdk;

/** What initialization reports; the app reads nothing from it. */
public final class AppLovinSdkConfiguration {
    AppLovinSdkConfiguration() {
    }
}
