/*
 * Loads AdMob native ads, binds them into NativeAdView layouts, and splices ad placeholders into
 * list data. The load functions build an AdLoader with muted video, then hand each NativeAd to a
 * callback or to populateNativeAdView. populateNativeAdView maps the layout's asset views by id
 * and registers the ad with the SDK. populateExistingAd and showLoadedNativeAd render an ad that
 * is already loaded, and each clears the target FrameLayout first. insertAds and insertAdsNew
 * change the given list in place and return that same list.
 */
package com.jalrato.timewarpscansecond.admobAds

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.databinding.NativeAdLargeLayoutBinding
import com.jalrato.timewarpscansecond.databinding.NativeBannerAdsBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.beInVisible
import com.jalrato.timewarpscansecond.extensions.beVisible

/**
 * Views are looked up by fixed ids, so the layout's ad_headline must be a TextView because that
 * cast has no null check; each optional asset is shown or hidden depending on whether the ad
 * supplies it.
 */
fun populateNativeAdView(
    nativeAd: NativeAd,
    adView: NativeAdView,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
) {
    // Set the media view.
    adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)

    // Set other ad assets.
    adView.headlineView = adView.findViewById(R.id.ad_headline)
    adView.bodyView = adView.findViewById(R.id.ad_body)
    adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById(R.id.ad_app_icon)
    adView.starRatingView = adView.findViewById(R.id.ad_stars)
    adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

    (adView.headlineView as TextView).text = nativeAd.headline

    // These assets aren't guaranteed to be in every native ad, so it's important to
    // check before trying to display them.
    if (nativeAd.body == null) {
        adView.bodyView?.beInVisible()
    } else {
        adView.bodyView?.beVisible()
        (adView.bodyView as TextView?)?.text = nativeAd.body
    }

    if (nativeAd.callToAction == null) {
        adView.callToActionView?.beInVisible()
    } else {
        adView.callToActionView?.beVisible()
        (adView.callToActionView as Button?)?.text = nativeAd.callToAction
    }

    if (nativeAd.icon == null) {
        (adView.iconView)?.beInVisible()
    } else {
        (adView.iconView)?.beVisible()
        (adView.iconView as ImageView?)?.setImageDrawable(nativeAd.icon!!.drawable)
    }

    // priceView and storeView are not looked up in this function, so these two branches affect
    // only views already set on adView before the call.
    if (nativeAd.price == null) {
        adView.priceView?.beInVisible()
    } else {
        adView.priceView?.beGone()
        (adView.priceView as TextView?)?.text = nativeAd.price
    }

    if (nativeAd.store == null) {
        (adView.storeView)?.beGone()
    } else {
        (adView.storeView)?.beGone()
        (adView.storeView as TextView?)?.text = nativeAd.store
    }

    if (nativeAd.starRating == null) {
        adView.starRatingView?.beGone()
    } else {
        adView.starRatingView?.beVisible()
        (adView.starRatingView as RatingBar?)?.rating = nativeAd.starRating!!.toFloat()
    }

    if (nativeAd.advertiser == null) {
        adView.advertiserView?.beGone()
    } else {
        adView.advertiserView?.beVisible()
        (adView.advertiserView as TextView?)?.text = nativeAd.advertiser
    }

    // This method tells the Google Mobile Ads SDK that you have finished populating your
    // native ad view with this native ad.
    adView.setNativeAd(nativeAd)

    // Get the video controller for the ad.
    val vc = nativeAd.mediaContent?.videoController

    // Only video ads get callbacks; the anonymous object overrides nothing, so it keeps the
    // default handlers.
    if (vc != null && vc.hasVideoContent()) {

        // Pass a VideoLifecycleCallbacks object to the VideoController.
        vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
    }
}

/**
 * Reports through adResult: the loaded NativeAd on success, or null on failure, so callers must
 * handle null and own the ad's lifetime.
 */
fun loadAndReturnAd(
    context: Context,
    nativeId: String,
    adResult: (NativeAd?) -> Unit
) {
    val loaderBuilder = AdLoader.Builder(context, nativeId)
    loaderBuilder.forNativeAd { nativeAd ->
        adResult.invoke(nativeAd)
    }
    val options = VideoOptions.Builder()
        .setStartMuted(true)
        .build()
    val adOptions = NativeAdOptions.Builder()
        .setVideoOptions(options).build()
    loaderBuilder.withNativeAdOptions(adOptions)
    val adLoader = loaderBuilder.withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            adResult.invoke(null)
        }
    }).build()

    adLoader.loadAd(AdRequest.Builder().build())

}

//for native ads
fun Activity.loadNativeAd(
    shimmerLayout: ShimmerFrameLayout?,
    interactionController: ViewGroup? = null,
    frameLayoutInflate: FrameLayout? = null,
    nativeLayout: Int = -1,
    nativeId: Int,
    onAdLoaded: ((NativeAd) -> Unit)? = null
) {
    // Returns early only when a container is supplied and a purchase is reported, clearing and
    // hiding that container.
    if (interactionController != null && isAlreadyPurchase()) {
        interactionController.removeAllViews()
        interactionController.beGone()
        return
    }

    // nativeId is a string resource id that is resolved here to the ad unit id.
    val adLoader = AdLoader.Builder(this, getString(nativeId))
        .forNativeAd { ad: NativeAd ->
            // If this callback occurs after the activity is destroyed, you must call
            // destroy and return or you may get a memory leak.
            val activityDestroyed: Boolean =
                isDestroyed || isFinishing || isChangingConfigurations
            // A configuration change also counts, because the view would otherwise be attached to
            // an activity that is being recreated.
            if (activityDestroyed) {
                ad.destroy()
                return@forNativeAd
            }
            // The callback receives the ad before any inflation; when frameLayoutInflate is null,
            // this callback is the ad's only consumer.
            onAdLoaded?.invoke(ad)

            if (frameLayoutInflate != null) {
                val adViewInflater = this.layoutInflater
                // Whenever frameLayoutInflate is given, nativeLayout must be a real layout whose
                // root is a NativeAdView; the -1 default cannot be inflated.
                val adView =
                    adViewInflater.inflate(nativeLayout, null, false) as NativeAdView

                populateNativeAdView(ad, adView)
                shimmerLayout?.beGone()
                frameLayoutInflate.beVisible()
                frameLayoutInflate.removeAllViews()
                frameLayoutInflate.addView(adView)
            }
        }

    // Set an AdListener on the AdLoader, which gets callbacks during the loading
    // process.
    val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

    val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
    adLoader.withNativeAdOptions(adOptions)
    // Failures are only logged, so the shimmer stays visible and no caller is notified.
    adLoader.withAdListener(object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            val error =
                "${loadAdError.domain}, code: ${loadAdError.code}, " +
                        "message: ${loadAdError.message}"
            Log.e("ads", "onAdFailedToLoad: $error")
        }

    }).build().loadAd(AdRequest.Builder().build())
}

fun populateExistingAd(
    nativeAd: NativeAd,
    nativeFrame: FrameLayout,
    isSmall: Boolean = false,
    onAdShowed: (() -> Unit)? = null
) {
    // isSmall selects the banner binding; onAdShowed is invoked only on this branch, after the
    // view is attached.
    if (isSmall) {
        val smallBinding: NativeBannerAdsBinding =
            NativeBannerAdsBinding.inflate(LayoutInflater.from(nativeFrame.context))
        val smallAdView: NativeAdView = smallBinding.root
        populateNativeAdView(nativeAd, smallAdView)
        nativeFrame.removeAllViews()
        nativeFrame.addView(smallAdView)
        onAdShowed?.invoke()
    } else {
        val largeBinding: NativeAdLargeLayoutBinding =
            NativeAdLargeLayoutBinding.inflate(LayoutInflater.from(nativeFrame.context))
        val adView: NativeAdView = largeBinding.root
        populateNativeAdView(nativeAd, adView)
        nativeFrame.removeAllViews()
        nativeFrame.addView(adView)
    }
}

/**
 * Inserts dataModel at index 1, then at every third index of the growing list, leaving two items
 * between ads. Example: [a,b,c,d] becomes [a,X,b,c,X,d], with inserts at 1 and 4, then index 7
 * exceeds size 6. An empty list is returned unchanged.
 */
fun <T> insertAds(list: MutableList<T>, isOneAd: Boolean = false, dataModel: T): List<T> {

    return if (list.isNotEmpty()) {
        if (!isOneAd) {
            var index = 1
            while (index <= list.size) {
                list.add(index, dataModel)
                if (index == list.size) {
                    list.add(dataModel)
                    break
                }
                index += 3
            }
            list
        } else {
            // Single-ad mode places the ad just before the last item: [a,b,c] becomes [a,b,X,c],
            // and a one-item list gets the ad at the front.
            list.add((list.size - 1), dataModel)
            list
        }
    } else {
        list
    }
}


/**
 * Uses the same in-place scheme as insertAds, but starts at index 2 with a step of 7, leaving six
 * items between ads. Example: ten items get ads at 2 and 9, the size becomes 12, and index 16 ends
 * the loop.
 */
fun <T> insertAdsNew(
    list: ArrayList<T>,
    isOneAd: Boolean = false,
    dataModel: T,
    isAdded: (Boolean) -> Unit
): ArrayList<T> {

    if (list.isNotEmpty()) {
        if (!isOneAd) {

            var index = 2
            while (index <= list.size) {
                list.add(index, dataModel)
                if (index == list.size) {
                    list.add(dataModel)
                    break
                }
                index += 7
            }
            // isAdded receives true whenever this branch runs, even for a one-item list where
            // index 2 exceeds the size and nothing is inserted; the single-ad and empty paths
            // never call it.
            isAdded.invoke(true)
            return list
        } else {
            list.add((list.size - 1), dataModel)
            return list
        }
    } else {
        return list
    }
}


/**
 * The inflated adLayout root must be a NativeAdView; the holder's earlier children are removed
 * before the ad view is added.
 */
fun showLoadedNativeAd(
    context: Context,
    nativeAdHolder: FrameLayout,
    adLayout: Int,
    nativeAd: NativeAd,
    activity: FragmentActivity,
    imageScaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_XY
) {

    val adViewInflater = activity.layoutInflater
    val adView =
        adViewInflater.inflate(adLayout, null, false) as NativeAdView


    populateNativeAdView(nativeAd, adView)
    nativeAdHolder.removeAllViews()
    nativeAdHolder.addView(adView)
}

/**
 * Always returns false, so the purchase check in loadNativeAd never hides the container.
 */
fun isAlreadyPurchase(): Boolean {
    return false
}
