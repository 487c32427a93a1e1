/*
 * Holds two fixed view-type codes and three mutable process-wide flags and counters.
 */
package com.jalrato.timewarpscansecond.utils

object Constants {

    const val TYPE_AD = 0
    const val TYPE_ITEM = 1
    var isInterstitialShown = false
    var adCounter = 0
    var COUNTER = 1

}
