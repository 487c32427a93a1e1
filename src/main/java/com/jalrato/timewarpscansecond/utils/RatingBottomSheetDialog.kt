/*
 * Shows a bottom-sheet rating prompt. When Constants holds an exit native ad, the ad is placed in
 * the sheet; otherwise the ad area is hidden. The smiley listener stores the chosen score in a
 * local variable. The submit handler reads that score, calls rateUs for high scores or sendEmail
 * for low ones, then stores a flag and dismisses.
 */
package com.jalrato.timewarpscansecond.utils

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hsalf.smileyrating.SmileyRating
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.admobAds.populateNativeAdView
import com.jalrato.timewarpscansecond.databinding.BottomSheetDialogRatingBinding
import com.jalrato.timewarpscansecond.extensions.rateUs
import com.jalrato.timewarpscansecond.extensions.sendEmail
import com.jalrato.timewarpscansecond.extensions.showToast

class RatingBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView and read in onViewCreated, which the lifecycle runs afterwards;
     * reading it earlier throws because it is lateinit.
     */
    lateinit var binding: BottomSheetDialogRatingBinding

    companion object {
        const val TAG = "ModalBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this dialog fragment
        binding = BottomSheetDialogRatingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Holds the latest smiley score; -1 means nothing is chosen yet, and submit rejects
        // anything below 1.
        var rating = -1
        if (Constants.nativeExit != null) {
            // Copied into a local so the null check and populateNativeAdView act on the same
            // value.
            val nativeAd = Constants.nativeExit
            if (nativeAd != null) {
                val adView = layoutInflater.inflate(R.layout.native_ad_large_layout, null, false)
                        as NativeAdView
                populateNativeAdView(nativeAd, adView)
                // Swaps the loading placeholder for the ad frame; removeAllViews first leaves only
                // this one ad view inside it.
                binding.splashAdFrameLayoutLoad.shimmerContainerSetting.visibility = View.GONE
                binding.splashAdFrameLayoutLoad.adFrameLayout.visibility =
                    View.VISIBLE
                binding.splashAdFrameLayoutLoad.adFrameLayout.removeAllViews()
                binding.splashAdFrameLayoutLoad.adFrameLayout.addView(adView)
            }
        } else {
            // With no ad held, the whole ad block is hidden instead of showing its placeholder.
            binding.splashAdFrameLayoutLoad.root.visibility = View.GONE
        }



        binding.btnSubmit.setOnClickListener {

            if (rating < 1) {
                showToast(requireActivity(), "Select Rating first")
                return@setOnClickListener
            }

            // A score of 4 or 5 calls rateUs, while 1, 2 or 3 calls sendEmail; either call is
            // skipped if no activity is attached.
            if (rating > 3) {
                activity?.let { rateUs(it) }
            } else {

                activity?.let { sendEmail(it) }
            }

            // Written after both branches, so the flag is stored for high and low scores alike;
            // the No button dismisses without writing it.
            TinyDB(activity).putBoolean("notFirstTime", true)
            dismiss()
        }
        binding.btnNo.setOnClickListener {
            dismiss()
        }

        binding.simpleRatingBar.isSelected = true
        binding.simpleRatingBar.setTitle(SmileyRating.Type.TERRIBLE, "Very Bad")
        binding.simpleRatingBar.setTitle(SmileyRating.Type.BAD, "Bad")
        binding.simpleRatingBar.setTitle(SmileyRating.Type.OKAY, "Average")
        binding.simpleRatingBar.setTitle(SmileyRating.Type.GOOD, "Good")
        binding.simpleRatingBar.setTitle(SmileyRating.Type.GREAT, "Very Good")

        binding.simpleRatingBar.setSmileySelectedListener { type ->
            when (type) {
                SmileyRating.Type.TERRIBLE -> {
                    Log.i("ModalBottomSheet", "TERRIBLE, the user gave high rating")
                }
                SmileyRating.Type.BAD -> {
                    Log.i("ModalBottomSheet", "BAD, the user gave high rating")

                }
                SmileyRating.Type.OKAY -> {
                    Log.i("ModalBottomSheet", "OKAY, the user gave high rating")

                }
                SmileyRating.Type.GOOD -> {
                    Log.i("ModalBottomSheet", "GOOD, the user gave high rating")

                }
                SmileyRating.Type.GREAT -> {
                    Log.i("ModalBottomSheet", "GREAT, the user gave high rating")

                }
                else -> {}
            }

            // Set on every selection, so a later pick replaces an earlier one and submit sees only
            // the latest score.
            rating = type.rating
        }
    }

}
