package com.jalrato.timewarpscansecond.utils

import android.app.Activity
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.jalrato.timewarpscansecond.R

object RemoteConfigData {

    /**
     * The defaults of RemoteAdSettings until a remote value has been read.
     */
    var remoteAdSettings = RemoteAdSettings()

    /**
     * Fetches and activates Remote Config, then reads the JSON under the key that
     * R.string.remote_ads_topic names. An empty or unreadable value keeps the current settings.
     * onLoaded runs on the main thread, whether or not the fetch succeeded.
     */
    fun loadRemoteConfig(activity: Activity, onLoaded: (RemoteAdSettings) -> Unit) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            val json = remoteConfig.getString(activity.getString(R.string.remote_ads_topic))
            try {
                Gson().fromJson(json, RemoteAdSettings::class.java)?.let { remoteAdSettings = it }
            } catch (e: JsonParseException) {
                Log.e("TAG", "loadRemoteConfig: ${e.message}")
            }
            activity.runOnUiThread { onLoaded(remoteAdSettings) }
        }
    }
}
