/*
 * Runs the launch screen: it starts AppLovin with MAX mediation, fetches remote config and, in
 * that callback, preloads interstitials and an optional native ad. A 20-second CountDownTimer
 * fills a circular progress indicator. The start button and privacy checkbox appear either when
 * the timer ends or when callBack emits. callBack emits when the AppLovin interstitial load
 * reports back, or at once with false when the device is offline. Tapping start needs the checkbox
 * ticked, then opens MainActivity, shows the interstitial and finishes.
 */
package com.jalrato.timewarpscansecond.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.applovin.sdk.AppLovinSdk
import com.jalrato.timewarpscansecond.MyApplicationClass
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd
import com.jalrato.timewarpscansecond.admobAds.InterstitialAdAfterFailMedation
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivitySplashScreenBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.beInVisible
import com.jalrato.timewarpscansecond.extensions.beVisible
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.safeClickListener
import com.jalrato.timewarpscansecond.extensions.showToast
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import kotlinx.coroutines.launch

class SplashScreenActivity : AppCompatActivity() {
    /**
     * Shared by the observer, the offline check and the coroutine, each of which cancels it so
     * onFinish does not fire after the layout is already shown.
     */
    var countDownTimer: CountDownTimer? = null
    private val bindings: ActivitySplashScreenBinding by lazy {
        ActivitySplashScreenBinding.inflate(layoutInflater)
    }
    /**
     * postValue may be called from any thread and delivers the value on the main thread, which
     * suits the ad-load callback.
     */
    private val _callBack = MutableLiveData<Boolean>()
    private val callBack: LiveData<Boolean> = _callBack

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindings.root)
        initializeAdNetwork()
        Log.e("TAG","onCreate: " )

        RemoteConfigData.loadRemoteConfig(this@SplashScreenActivity) {
            Log.e("TAG","onCreate: " )
            // If this flag is not 1, no load result is ever posted, and an online user waits the
            // full 20 seconds for the timer.
            if (it.splash_interstital.value == 1) {
                Log.e("TAG","onCreate: " )
                AppLovinInterstitialAd.getInstance().loadInterstitialAd(this@SplashScreenActivity) { isLoaded ->
                    _callBack.postValue(isLoaded)
                }
                InterstitialAdAfterFailMedation.getInstance().loadInterstitialAd(this@SplashScreenActivity)
            }
            if (isNetworkAvailable(this@SplashScreenActivity) && RemoteConfigData.remoteAdSettings.splashNativeAd.value == 1) {
                loadNativeAd(
                    bindings.splashAdFrameLayoutLoad.shimmerContainerSetting,
                    bindings.splashAdFrameLayoutLoad.root,
                    bindings.splashAdFrameLayoutLoad.adFrameLayout,
                    R.layout.native_ad_large_layout,
                    R.string.SplashNativeAd
                )
            } else {
                bindings.splashAdFrameLayoutLoad.root.beGone()
            }
        }

        if (application is MyApplicationClass) { (application as MyApplicationClass).fetchAppOpenAd() }

        // Cancelling here stops onFinish from calling showNextLayout a second time after an early
        // load result.
        callBack.observe(this) { isCallBack ->
            countDownTimer?.cancel()
            Log.e("TAG", "onResponse Callback: $isCallBack")
            showNextLayout()
        }

        // lifecycleScope runs on the main dispatcher, which starts immediately, so countDownTimer
        // is already assigned when the offline check below cancels it.
        lifecycleScope.launch {
            countDownTimer?.cancel()
            // Fills the progress over 20 seconds, then reveals the start button
            countDownTimer = object : CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // For example, with 14,500 ms left, 14,500 / 1000 is 14, so progress is 20 -
                    // 14 = 6, rising toward 20.
                    val progress = 20 - (millisUntilFinished / 1000).toInt()
                    bindings.progressCircular.progress = progress
                }

                override fun onFinish() {
                    showNextLayout()
                }
            }.start()
        }

        // When offline, the timer is stopped and false is posted, so the observer shows the start
        // button without waiting.
        if (!isNetworkAvailable(this@SplashScreenActivity)){
            countDownTimer?.cancel()
            _callBack.postValue(false)
        }

        bindings.getStarted.safeClickListener {
            if (bindings.checkPrivacyPolicy.isChecked) {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                // The interstitial is requested after MainActivity is launched, and its completion
                // callback is empty.
                AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(this) { }
                finish()
            } else {
                showToast(this, "Please agree privacy policy")
            }
        }
    }

    /**
     * Reached from either the timer's onFinish or the callBack observer.
     */
    private fun showNextLayout() {
        bindings.getStarted.beVisible()
        bindings.progressCircular.beInVisible()
        bindings.checkPrivacyPolicy.beVisible()
    }

    private fun initializeAdNetwork() {
        // The mediation provider is set before initializeSdk is called.
        AppLovinSdk.getInstance(applicationContext).setMediationProvider("max")
        AppLovinSdk.initializeSdk(applicationContext) {}
    }

}
