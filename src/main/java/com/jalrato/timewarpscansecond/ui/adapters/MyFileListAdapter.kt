/*
 * Binds a list of FileEntity rows into a RecyclerView, where each entry's isAd flag picks between
 * a native ad row and a file thumbnail row. setData replaces the whole list and sendNativeAd
 * stores a single NativeAd; each one then triggers a full refresh, and every ad row shows that
 * same stored ad. File rows load the file into an image with Glide and show a play overlay unless
 * the path ends in ".jpg". Clicks on a file row go to the listener as image or video clicks, using
 * the same ".jpg" test.
 */
package com.jalrato.timewarpscansecond.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.Constants
import com.jalrato.timewarpscansecond.admobAds.populateExistingAd
import com.jalrato.timewarpscansecond.extensions.beGone
import com.jalrato.timewarpscansecond.extensions.beVisible
import com.jalrato.timewarpscansecond.interfaces.OnFileClickListener
import com.jalrato.timewarpscansecond.models.FileEntity

/**
 * Shows file rows and ad rows in one list: an entry with isAd set uses view type TYPE_AD (ad
 * layout), any other entry uses TYPE_ITEM (file thumbnail).
 */
class MyFileListAdapter(
    var context: Context, var onFileClickListener: OnFileClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * setData assigns the caller's list by reference. getItemCount and getItemViewType index
     * straight into it, so changes the caller makes to that list reach the adapter's row count
     * only through a notify call.
     */
    var fileList: ArrayList<FileEntity> = ArrayList()
    /**
     * A single ad is shared by all ad rows. It stays null until sendNativeAd is called, and while
     * it is null, ad rows are left as inflated.
     */
    var nativeAd: NativeAd? = null
    @SuppressLint("NotifyDataSetChanged")
    fun setData(mfileList: ArrayList<FileEntity>) {
        Log.e("TAG", "setData: " + mfileList.size)
        fileList = mfileList
        notifyDataSetChanged()
    }
      /**
       * Only the first ad is kept. While one is stored, later calls are ignored and cause no
       * refresh.
       */
      fun sendNativeAd(nativeAd: NativeAd) {
        if (this.nativeAd == null) {
            this.nativeAd = nativeAd
            notifyDataSetChanged()
        }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var imageView: ImageView = itemView.findViewById(R.id.image)
        var imagePlay: ImageView = itemView.findViewById(R.id.imagePlay)
        var btnMore: ImageView = itemView.findViewById(R.id.options)


    }
    inner class AdTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val frameLayout: FrameLayout = itemView.findViewById(R.id.adFrameLayout)
        val shimmerContainerSetting: FrameLayout = itemView.findViewById(R.id.shimmerContainerSetting)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == Constants.TYPE_AD) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.native_ad_load_small, parent, false)
                AdTypeViewHolder(view)
            } else {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.rcv_item_images, parent, false)
                MyViewHolder(view)
            }


    }

    override fun onBindViewHolder(holderMain: RecyclerView.ViewHolder, position: Int) {

        when (holderMain.itemViewType) {
            Constants.TYPE_AD -> {
                val adHolder=holderMain as AdTypeViewHolder
                // Returning here leaves the row unpopulated. The full refresh in sendNativeAd
                // rebinds it once an ad is stored.
                if (nativeAd == null) return

                // Hide the shimmer placeholder once the ad has been populated
                populateExistingAd(nativeAd!!, adHolder.frameLayout, true) {
                    adHolder.shimmerContainerSetting.beGone()
                }

            }

                Constants.TYPE_ITEM ->{

                    // Binding is skipped if the position is past the end of the current list.
                    if (position < fileList.size) {

                    val holder = holderMain as MyViewHolder

                    // The click lambda captures the position from bind time. The size check is
                    // repeated at click time because setData may have swapped in a shorter list
                    // since then: for example, a row bound at position 5, clicked after a 3-entry
                    // list was set, does nothing.
                    holder.itemView.setOnClickListener {

                        if (position < fileList.size) {
                            // Only a path ending in ".jpg" counts as an image, and the match is
                            // case-sensitive. ".JPG", ".png", or a null file all go to
                            // onVideoFileClick.
                            val isImageFile =
                                fileList[position].file?.path?.endsWith(".jpg") == true
                            if (isImageFile) onFileClickListener.onImageFileClick(position) else onFileClickListener.onVideoFileClick(
                                position
                            )
                        }
                    }
                    Glide.with(context).load(fileList[position].file).into(holder.imageView)
                    val file = fileList[position].file
                    val isImageFile = file?.path?.endsWith(".jpg") == true
                    // The overlay uses the same test as the click: it is hidden for ".jpg" and
                    // shown for everything else, including a null file.
                    if (isImageFile) holder.imagePlay.beGone() else holder.imagePlay.beVisible()

                    holder.btnMore.setOnClickListener {

                    }

                    }

                }
        }
    }


    override fun getItemCount(): Int {
        return fileList.size
    }
    override fun getItemViewType(position: Int): Int {
        // Types must match onCreateViewHolder: TYPE_AD inflates the ad layout, TYPE_ITEM the file
        // layout.
        return if (!fileList[position].isAd) Constants.TYPE_ITEM else Constants.TYPE_AD
    }
}
