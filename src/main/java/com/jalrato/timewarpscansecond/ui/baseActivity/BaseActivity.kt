/*
 * A base activity that injects a shared MainViewModel through Koin and lets content draw edge to
 * edge. When the activity stops, it dismisses the bottom sheet held in mBottomSheetDialog if that
 * sheet is showing.
 */
package com.jalrato.timewarpscansecond.ui.baseActivity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalrato.timewarpscansecond.viewModels.MainViewModel

import org.koin.android.ext.android.inject

@Suppress("DEPRECATION")
open class BaseActivity : AppCompatActivity() {

    val mainViewModel: MainViewModel by inject()
    var isPurchased: Boolean = false
    var mBottomSheetDialog: BottomSheetDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false lets content draw behind the system bars, so subclass layouts must handle
        // insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    override fun onStop() {
        // Only a sheet stored in mBottomSheetDialog is dismissed here, and the field keeps its
        // reference afterwards.
        if (mBottomSheetDialog != null && mBottomSheetDialog!!.isShowing) {
            mBottomSheetDialog!!.dismiss()
        }
        super.onStop()
    }


}
