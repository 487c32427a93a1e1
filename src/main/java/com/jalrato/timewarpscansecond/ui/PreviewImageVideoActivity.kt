/*
 * Previews a saved result, either an image or a video as chosen by mainViewModel.isVideoSelected,
 * and offers share, delete and back buttons. onCreate sets the layout, then decides whether to
 * show a native ad, then fills the matching view from the shared view model's paths. The delete
 * button passes the current file to delete(), which removes it only after deleteDialog confirms
 * and then finishes with RESULT_OK.
 */
package com.jalrato.timewarpscansecond.ui

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.loadNativeAd
import com.jalrato.timewarpscansecond.databinding.ActivityPreviewImageVideoBinding
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.beVisible
import com.jalrato.timewarpscansecond.extensions.deleteDialog
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.shareImage
import com.jalrato.timewarpscansecond.extensions.showToast
import com.jalrato.timewarpscansecond.ui.baseActivity.BaseActivity
import com.jalrato.timewarpscansecond.utils.RemoteConfigData
import java.io.File

class PreviewImageVideoActivity : BaseActivity() {
    /**
     * Inflated lazily on first access, which is setContentView in onCreate, so layoutInflater is
     * ready by then.
     */
    val binding: ActivityPreviewImageVideoBinding by lazy {
        ActivityPreviewImageVideoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)



      // The ad loads only when online and the remote value is exactly 1; any other value, or no
      // network, hides the whole ad container.
      if (isNetworkAvailable(this) && RemoteConfigData.remoteAdSettings.showImageVideoNative.value == 1) {
            loadNativeAd(
                binding.adFrameLayoutLoad.shimmerContainerSetting,binding.adFrameLayoutLoad.root, binding.adFrameLayoutLoad.adFrameLayout,
                R.layout.native_banner_ads, R.string.ShowImageVideoNative
            )
        } else {
            binding.adFrameLayoutLoad.root.beGone()
        }




        // Image mode loads the file through a file Uri and hides the video view.
        if (!mainViewModel.isVideoSelected) {
            binding.resultImageView.setImageURI(Uri.fromFile(File(mainViewModel.imagePath)))
            binding.videoView.beGone()
            binding.resultImageView.beVisible()
        } else {
            binding.resultImageView.beGone()
            binding.videoView.beVisible()
            Log.e("File Path", "onCreate: ${mainViewModel.videoPath}")

            val videoFile = File(mainViewModel.videoPath)
            // If the video file is missing, the video view stays visible but empty and only a
            // toast is shown.
            if (videoFile.exists()) {
                binding.videoView.setVideoPath(mainViewModel.videoPath)
                binding.videoView.start()
            } else {
                showToast(this,"File Does Not Exist")
            }

        }

        binding.btnShare.setOnClickListener {
            if (!mainViewModel.isVideoSelected)
                shareImage(mainViewModel.imagePath)
            else
                shareImage(mainViewModel.videoPath)
        }

        // Uses the same path the preview shows.
        binding.btnDeleteImage.setOnClickListener {
            if (!mainViewModel.isVideoSelected) {
                delete(File(mainViewModel.imagePath))
            } else {
                delete(File(mainViewModel.videoPath))
            }
            mainViewModel.getListVideosFile(this)
        }

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
    }

    // Asks for confirmation, then deletes the file and closes the preview
    private fun delete(file: File?) {
        deleteDialog {
            // A null file does nothing, so the activity stays open; otherwise setResult and finish
            // run whether or not the deletion succeeded.
            file?.let {
                if (it.deleteRecursively()) {
                    showToast(this@PreviewImageVideoActivity,"File Deleted")
                } else {
                    showToast(this@PreviewImageVideoActivity,"error")
                }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
