/*
 * Drives Play Asset Delivery for one fixed pack. fetchAsserts registers the update listener and
 * requests the download, and onDestroy unregisters that listener. checkPackStates asynchronously
 * refreshes the cached status that getPakState returns. Progress reaches callers through the
 * listener lambda, which must be set before updates arrive or they are dropped. The remaining
 * helpers build a path inside a pack's assets folder and list files under a directory, either the
 * videos directly in it or every file recursively.
 */
package com.jalrato.timewarpscansecond.utils

import android.app.Application
import android.util.Log
import com.google.android.play.core.assetpacks.AssetPackManager
import com.google.android.play.core.assetpacks.AssetPackManagerFactory
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.model.AssetPackStatus
import com.jalrato.timewarpscansecond.extensions.showToast
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.io.FilenameFilter

/**
 * Wraps asset pack delivery for the single pack "myassetpack". mAssetPackStatus caches the last
 * known status and starts at NOT_INSTALLED.
 */
class PlayAssetManager(private val context: Application) {
    /**
     * Receives (value, flag). Value is the status code, except for DOWNLOADING, where it is the
     * download percentage. Flag is true only for COMPLETED.
     */
    var listener: ((Double,Boolean)->Unit)? = null

    /**
     * Lazy, so the manager is obtained on first use rather than when this object is built.
     */
    private val assetPackManager : AssetPackManager by lazy {
        AssetPackManagerFactory.getInstance(context)
    }

    private var mAssetPackStatus : Int = AssetPackStatus.NOT_INSTALLED

    private val assetPackName = "myassetpack"

    // Reports the raw status code to the listener, or the percentage while downloading
    private val assetPackStateUpdateListener = AssetPackStateUpdateListener {
        when(it.status()) {

            AssetPackStatus.UNKNOWN -> {
                listener?.invoke(0.0,false)
            }

            AssetPackStatus.PENDING -> {
                listener?.invoke(1.0,false)
            }

            AssetPackStatus.DOWNLOADING -> {
                // Example: 5,000,000 of 20,000,000 bytes gives 25.0. A zero total makes the double
                // division yield NaN or infinity instead of throwing.
                val progress = 100.0 * it.bytesDownloaded().toDouble() / it.totalBytesToDownload().toDouble()
                listener?.invoke(progress,false)
            }

            AssetPackStatus.TRANSFERRING -> {
                listener?.invoke(3.0,false)
            }

            AssetPackStatus.COMPLETED -> {
                listener?.invoke(4.0,true)
                // Only COMPLETED updates the cached status here. Other updates leave getPakState
                // unchanged until checkPackStates runs.
                mAssetPackStatus  = AssetPackStatus.COMPLETED
            }

            AssetPackStatus.FAILED -> {
                listener?.invoke(5.0,false)
            }

            AssetPackStatus.CANCELED -> {
                listener?.invoke(6.0,false)
            }

            AssetPackStatus.WAITING_FOR_WIFI -> {
                listener?.invoke(7.0,false)
            }
            AssetPackStatus.NOT_INSTALLED -> {
                listener?.invoke(8.0,false)
            }

        }
    }

    fun  getPakState() : Int {
        return mAssetPackStatus
    }

    fun checkPackStates(){
        val assetPackStates = assetPackManager.getPackStates(listOf(assetPackName))
        // The result arrives later on the task's callback, so getPakState called right after this
        // still returns the previous status.
        assetPackStates.addOnCompleteListener {
            try {
                // it.result throws when the task failed, which lands in the catch below. A missing
                // pack entry gives null, no branch matches, and the cached status stays as it was.
                val assetPackState = it.result.packStates()[assetPackName]

                Log.e("TAG", "checkPackStates: ${assetPackState?.status()}", )


                when (assetPackState?.status()) {
                    AssetPackStatus.NOT_INSTALLED -> {
                        mAssetPackStatus  = AssetPackStatus.NOT_INSTALLED
                    }
                    AssetPackStatus.COMPLETED -> {
                        mAssetPackStatus  = AssetPackStatus.COMPLETED
                    }

                    AssetPackStatus.CANCELED ->{
                        mAssetPackStatus  =  AssetPackStatus.CANCELED
                    }

                    AssetPackStatus.DOWNLOADING -> {
                        mAssetPackStatus = AssetPackStatus.DOWNLOADING

                    }

                    AssetPackStatus.FAILED ->{
                        mAssetPackStatus  = AssetPackStatus.FAILED
                    }

                    AssetPackStatus.PENDING -> {
                        mAssetPackStatus = AssetPackStatus.PENDING

                    }
                    AssetPackStatus.TRANSFERRING ->{
                        mAssetPackStatus  = AssetPackStatus.TRANSFERRING

                    }

                    AssetPackStatus.UNKNOWN ->{
                        mAssetPackStatus  = AssetPackStatus.UNKNOWN
                    }

                    AssetPackStatus.WAITING_FOR_WIFI ->{
                        mAssetPackStatus  = AssetPackStatus.WAITING_FOR_WIFI
                    }
                }
            } catch (e: Exception){
                e.printStackTrace()
                // Any failure reading the task result falls back to NOT_INSTALLED.
                mAssetPackStatus  = AssetPackStatus.NOT_INSTALLED
            }
        }
    }

    fun fetchAsserts(){
        // Registering before fetch ensures updates from this request reach the listener.
        assetPackManager.registerListener(assetPackStateUpdateListener)
        assetPackManager.fetch(listOf(assetPackName))
    }


    fun onDestroy(){
        assetPackManager.unregisterListener(assetPackStateUpdateListener)
    }


    fun getAbsoluteAssetPath(
        assetPack: String, relativeAssetPath: String
    ): String? {
        // getPackLocation returns null when the pack is not on the device, so callers get null
        // instead of a path.
        val location = assetPackManager.getPackLocation(assetPack) ?: return null
        // FilenameUtils.concat joins the pack's assets directory with the relative path and
        // normalizes the result.
        return FilenameUtils.concat(location.assetsPath(), relativeAssetPath)
    }

    val EXTENSIONS =
        arrayOf("mp4")

    val VIDEO_FILTER: FilenameFilter = FilenameFilter { dir, name ->
        for (ext in EXTENSIONS) {
            // The match is case-sensitive, so a name ending in ".MP4" is rejected.
            if (name.endsWith(".$ext")) {
                return@FilenameFilter (true)
            }
        }
        false
    }


    fun listf(directoryName: String): List<File> {
        val files: MutableList<File> = ArrayList()
        val file = File("$directoryName${File.separator}")

        // Shows the raw entry count only when the path exists. A second toast always reports the
        // number of .mp4 files found directly in the directory.
        if (file.exists()) {
            val directories = file.list() ?: emptyArray()
            showToast(context, "dir list files => ${directories.size}")

        }

        // listFiles returns null for a missing or unreadable directory, and that null becomes an
        // empty array here.
        val videoFiles = file.listFiles(VIDEO_FILTER) ?: emptyArray()

        showToast(context, "dir list files => ${videoFiles.size}")

        for (videoFile in videoFiles) {
        }

        return files
    }

    /**
     * Walks depth-first and appends regular files to the caller-owned list in listing order.
     * Subdirectories are descended into, and unreadable directories are skipped.
     */
    fun listf(directoryName: String, files: MutableList<File>) {
        val directory = File(directoryName)

        // get all the files from a directory
        val fList = directory.listFiles()
        if (fList != null) {
            for (file in fList) {
                if (file.isFile) {
                    files.add(file)
                } else if (file.isDirectory) {
                    val dName = file.absolutePath
                    listf(dName, files)
                }
            }
        }
    }
}
