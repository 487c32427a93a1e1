/*
 * Shows saved creations in a grid that can include native ad entries, and opens a preview screen
 * when an item is clicked. The view model's file list is observed and may be passed through
 * insertAdsNew with an ad placeholder entity. The result is kept in listFiles and handed to the
 * adapter. Clicks arrive through OnFileClickListener and pass through an every-other-click
 * interstitial gate. They then set the path and media flag on the shared view model and launch the
 * preview for a result. A RESULT_OK return reloads the list through updateAdapter.
 */
package com.jalrato.timewarpscansecond.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd
import com.jalrato.timewarpscansecond.admobAds.insertAdsNew
import com.jalrato.timewarpscansecond.admobAds.loadAndReturnAd
import com.jalrato.timewarpscansecond.databinding.ActivityMyCreationsBinding
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.interfaces.OnFileClickListener
import com.jalrato.timewarpscansecond.models.FileEntity
import com.jalrato.timewarpscansecond.ui.adapters.MyFileListAdapter
import com.jalrato.timewarpscansecond.ui.baseActivity.BaseActivity
import com.jalrato.timewarpscansecond.utils.GridSpacingDecorator
import com.jalrato.timewarpscansecond.utils.RemoteConfigData

class MyCreationsActivity : BaseActivity(), OnFileClickListener {

    /**
     * Counts clicks routed through showInterstitialAd. Its parity decides whether an interstitial
     * is shown first.
     */
    private var counterForEven: Int = 0
    var myAdapter: MyFileListAdapter? = null
    val bindings: ActivityMyCreationsBinding by lazy {
        ActivityMyCreationsBinding.inflate(layoutInflater)
    }
    /**
     * Holds the list last given to the adapter, including any ad placeholders, so click positions
     * index into it directly.
     */
    var listFiles: ArrayList<FileEntity> = arrayListOf()

    /**
     * Registered as a field initializer, so it exists before the activity starts. Only RESULT_OK
     * from the preview triggers a reload.
     */
    val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                updateAdapter()
            }

        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindings.root)
        myAdapter = MyFileListAdapter(this, this)
        if (RemoteConfigData.remoteAdSettings.myCreationNative.value == 1) {
            // The loaded ad reaches the adapter only when it is non-null. A null result leaves the
            // adapter without a native ad.
            loadAndReturnAd(this, getString(R.string.MyCreationNative)) { ad ->
                ad?.let { myAdapter?.sendNativeAd(it) }
            }
        }

        bindings.recyclerView.apply {
            addItemDecoration(GridSpacingDecorator(2, 4, true))
            (layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {

                        // Check if ads are enabled and native ads are available

                        if (isNetworkAvailable(this@MyCreationsActivity) && RemoteConfigData.remoteAdSettings.myCreationNative.value == 1) {
                            // Positions 2, 9, 16 and so on (position % 7 == 2) take two spans and
                            // all others take one. The check is redone on every call, so without a
                            // network every cell takes one span.
                            return if (position % 7 == 2) 2 else 1 // Full span for ad items
                        }

                        return 1 // Regular span otherwise
                    }
                }
        }
        mainViewModel.getListVideosFile(this).observe(this) {
            // The old list is cleared first. The field is then replaced by the list insertAdsNew
            // returns, using FileEntity(null, true) as the ad entry, or by the observed list
            // itself.
            listFiles.clear()
            listFiles =
                if (isNetworkAvailable(this@MyCreationsActivity) && RemoteConfigData.remoteAdSettings.myCreationNative.value == 1) {
                    insertAdsNew(
                        it,
                        false,
                        FileEntity(
                            null,
                            true
                        ),
                        {

                        })
                } else {
                    it
                }
            // The empty-state check uses the observed list, not listFiles, so ad placeholders
            // never hide the message.
            if (it.size == 0) {
                bindings.tvNoData.visibility = View.VISIBLE
            } else {
                bindings.tvNoData.visibility = View.GONE
            }
            myAdapter?.setData(listFiles)
        }
        bindings.recyclerView.adapter = myAdapter
        bindings.btnBack.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onImageFileClick(pos: Int) {
        showInterstitialAd {

            // pos indexes listFiles, the list the adapter holds, so it counts ad entries. The path
            // and flag are set on the view model before launch, so they are in place when the
            // preview starts.
            mainViewModel.imagePath = listFiles[pos].file?.path!!
            mainViewModel.isVideoSelected = false
            startForResult.launch(
                Intent(
                    this@MyCreationsActivity,
                    PreviewImageVideoActivity::class.java
                )
            )


        }
    }

    override fun onVideoFileClick(pos: Int) {
        showInterstitialAd {

            // Same steps as an image click, but it stores videoPath and sets isVideoSelected to
            // true.
            mainViewModel.videoPath = listFiles[pos].file?.path!!
            mainViewModel.isVideoSelected = true
            startForResult.launch(
                Intent(
                    this@MyCreationsActivity,
                    PreviewImageVideoActivity::class.java
                )
            )


        }
    }

    fun updateAdapter() {
        // Repeats the onCreate loading steps with the same ad condition and empty-state check.
        mainViewModel.getListVideosFile(this).observe(this) {
            listFiles.clear()
            listFiles =
                if (isNetworkAvailable(this@MyCreationsActivity) && RemoteConfigData.remoteAdSettings.myCreationNative.value == 1) {
                    insertAdsNew(
                        it,
                        false,
                        FileEntity(
                            null,
                            true
                        ),
                        {

                        })
                } else {
                    it
                }
            if (it.size == 0) {
                bindings.tvNoData.visibility = View.VISIBLE
            } else {
                bindings.tvNoData.visibility = View.GONE
            }
            myAdapter?.setData(listFiles)
        }
    }

    private fun showInterstitialAd(afterAdWork: () -> Unit) {
        counterForEven++
        Log.d("**TAG", "showInterstitialAd: $counterForEven")
        // Odd counts run afterAdWork at once. Even counts show the AppLovin interstitial and run
        // afterAdWork from its callback. For example, the first click (count 1) opens the preview
        // directly, and the second click (count 2) shows the ad first.
        if (counterForEven % 2 == 0) {
            Log.d("**TAG", "showInterstitialAd: 2nd")
            AppLovinInterstitialAd.getInstance()
                .showLovinInterstitialAd(this@MyCreationsActivity) {
                    afterAdWork()
                }
        } else {
            afterAdWork()
        }
    }
}
