/*
 * Keeps screen state in an AndroidViewModel and builds a LiveData list with one FileEntity per
 * entry of the storage directory.
 */
package com.jalrato.timewarpscansecond.viewModels

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalrato.timewarpscansecond.extensions.getStorageDirectoryPath
import com.jalrato.timewarpscansecond.models.FileEntity

class MainViewModel(application: Application) : AndroidViewModel(application) {
    var isChecked = false
    var positionSelected = 0
    var isVideoSelected = false
    var isTorchOn = false
    var cameraTimer: Long = 0
    var imagePath : String=""
    var videoPath : String=""
    var bitmap: Bitmap? = null

    /**
     * Every call returns a new MutableLiveData that already holds the list, so earlier instances
     * never see later results; setValue requires the main thread.
     */
    fun getListVideosFile(context: Context):MutableLiveData<ArrayList<FileEntity>> {
        val tempList = ArrayList<FileEntity>()
        tempList.clear()
        val listVideos = MutableLiveData<ArrayList<FileEntity>>()
        listVideos.value?.clear()

        // A null listing becomes an empty list; reverse flips the order, so [a, b, c] becomes [c,
        // b, a].
        val files = context.getStorageDirectoryPath().listFiles()
        files?.reverse()
        if (files != null && files.isNotEmpty()) {
            for (file in files) {
                val fileItem = FileEntity()
                fileItem.file = file
                tempList.add(fileItem)
            }
        }
        listVideos.value=tempList
        return listVideos
    }
}
