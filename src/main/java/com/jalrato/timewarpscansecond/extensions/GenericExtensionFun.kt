package com.jalrato.timewarpscansecond.extensions

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.view.View
import android.window.OnBackInvokedDispatcher
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd

fun View.beGone() {
    visibility = View.GONE
}

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beInVisible() {
    visibility = View.INVISIBLE
}

/**
 * True when the active network goes over Wi-Fi, cellular or Ethernet; false with no active network.
 */
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities =
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/**
 * Opens the app's store page in the market app, or in the browser when no market app is there.
 */
fun rateUs(activity: Activity) {
    try {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
        )
    } catch (e: ActivityNotFoundException) {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=${activity.packageName}")
            )
        )
    }
}

/**
 * Starts a feedback mail about the app through the chooser.
 */
fun sendEmail(activity: Activity) {
    val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: " + activity.getString(R.string.app_name))
    activity.startActivity(Intent.createChooser(emailIntent, "Send Feedback"))
}

fun shareApp(activity: Activity) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        "http://play.google.com/store/apps/details?id=${activity.packageName}"
    )
    activity.startActivity(Intent.createChooser(shareIntent, "Share via"))
}

fun openPrivacyPolicy(activity: Activity, url: String) {
    try {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        showToast(activity, "No browser found")
    }
}

/**
 * Every back press on this screen runs onBack: a call to onBackPressed goes through the
 * dispatcher's callback, and from API 33 the system back goes through OnBackInvokedDispatcher.
 */
fun onBackPressedDispatcherCustom(activity: AppCompatActivity, onBack: () -> Unit) {
    activity.onBackPressedDispatcher.addCallback(activity, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBack()
        }
    })
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.onBackInvokedDispatcher.registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT
        ) {
            onBack()
        }
    }
}

/**
 * Tells granted as true only when both the camera and the storage permission are held. From
 * Android 13 the storage permission is never granted, and the app's own folder needs none, so
 * there the camera alone counts.
 */
fun Activity.checkPermissions(onResult: (Boolean) -> Unit) {
    val granted = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ).all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED ||
            (it == Manifest.permission.WRITE_EXTERNAL_STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    }
    onResult(granted)
}

fun permissionsDenied(activity: Activity) {
    showToast(activity, "Camera and storage permissions are needed")
}

/**
 * The preferences the game's level progress is kept in.
 */
fun getMyPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences("MyPreferences", Context.MODE_PRIVATE)
}

fun showInterstitialAd(activity: Activity, afterAdWork: () -> Unit) {
    AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(activity, afterAdWork)
}
