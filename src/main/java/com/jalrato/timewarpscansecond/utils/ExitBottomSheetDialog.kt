/*
 * Bottom sheet that asks the user to confirm leaving, with an optional large native ad above its
 * buttons. onCreateView reads the shared nativeExit ad. When that ad exists, the ad view is
 * inflated, filled by populateNativeAdView and swapped in for the shimmer placeholder; otherwise
 * the whole ad area is hidden. onViewCreated then wires Yes to close the host activity and the
 * activities below it with the same affinity, and No to dismiss only the sheet.
 */
package com.jalrato.timewarpscansecond.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.Constants.nativeExit
import com.jalrato.timewarpscansecond.admobAds.populateNativeAdView
import com.jalrato.timewarpscansecond.databinding.BottomSheetDialogExitBinding

class ExitBottomSheetDialog : BottomSheetDialogFragment() {
    lateinit var binding: BottomSheetDialogExitBinding
    var nativeAd: NativeAd? = null
    fun setNativeAdNew(nativeAd: NativeAd) {
        this.nativeAd = nativeAd

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetDialogExitBinding.inflate(layoutInflater, container, false)


        // The ad view is inflated without a parent because it is attached by hand to adFrameLayout
        // below.
        if (nativeExit != null) {
            nativeExit?.let { ad ->
                (layoutInflater.inflate(
                    R.layout.native_ad_large_layout,
                    null,
                    false
                ) as NativeAdView).apply {
                    populateNativeAdView(ad, this)
                    binding.splashAdFrameLayoutLoad.shimmerContainerSetting.visibility = View.GONE
                    binding.splashAdFrameLayoutLoad.adFrameLayout.visibility = View.VISIBLE
                    // Clearing the frame first keeps a single ad view when the sheet's view is
                    // created again.
                    binding.splashAdFrameLayoutLoad.adFrameLayout.removeAllViews()
                    binding.splashAdFrameLayoutLoad.adFrameLayout.addView(this)

                }
            }
        } else {

            binding.splashAdFrameLayoutLoad.root.visibility = View.GONE
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnYes.setOnClickListener {
            // finish closes the host activity and finishAffinity also closes the activities below
            // it in the task that share its affinity.
            activity?.finish()
            activity?.finishAffinity()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }


    }

    companion object {
        const val TAG = "ModalBottomSheet"
    }
}
