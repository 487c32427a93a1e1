/*
 * Maps a JSON object of ad settings onto named fields, each a RemoteAdDetails bound through its
 * SerializedName key. Every parameter has a default, so Kotlin also generates a no-argument
 * constructor, which lets Gson keep the defaults for keys missing from the JSON.
 */
package com.jalrato.timewarpscansecond.utils

import com.google.gson.annotations.SerializedName

/**
 * Most entries default to a value of 0; splash_interstital, failOverId and exitNative default to
 * 1.
 */
data class RemoteAdSettings(
    @SerializedName("app_open_ad")
    val app_open_ad: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("interstital")
    val interstital: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("splash_interstital")
    val splash_interstital: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("MainNative")
    val mainNative: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("SplashNativeAd")
    val splashNativeAd: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("PreviewScannedNative")
    val previewScannedNative: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("ShowImageVideoNative")
    val showImageVideoNative: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("SettingsNative")
    val settingsNative: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("MyCreationNative")
    val myCreationNative: RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("bannerId")
    val bannerId:RemoteAdDetails = RemoteAdDetails(),
    @SerializedName("failOverId")
    val failOverId:RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("exitNative")
    val exitNative: RemoteAdDetails = RemoteAdDetails(1),
)
