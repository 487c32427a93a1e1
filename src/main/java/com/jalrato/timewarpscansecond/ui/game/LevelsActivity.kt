/*
 * Shows a ten-level picker in which one saved integer under the key "level" decides three things:
 * which levels open directly, which need an ad first, and which icons look done. A tap on a level
 * opens either the level dialog or an ad prompt. Both use the same dialog layout. After its ad,
 * the prompt opens the level dialog with no second ad and no change to saved progress. The level
 * dialog's warp button logs an analytics event, may raise the saved progress, and starts
 * WarpScanActivity with the level name. onResume redraws the icons from the saved value, and once
 * all are done it offers Retry, which resets progress to 0 and recreates the screen.
 */
package com.jalrato.timewarpscansecond.ui.game

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalrato.timewarpscansecond.R
import com.jalrato.timewarpscansecond.admobAds.AppLovinInterstitialAd
import com.jalrato.timewarpscansecond.databinding.ActivityLevelsBinding
import com.jalrato.timewarpscansecond.extensions.getMyPreferences
import com.jalrato.timewarpscansecond.extensions.isNetworkAvailable
import com.jalrato.timewarpscansecond.extensions.showToast
import com.jalrato.timewarpscansecond.ui.WarpScanActivity

class LevelsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener or onResume can read it.
     */
    private lateinit var binding: ActivityLevelsBinding
    /**
     * Assigned in onCreate. myPostAnalytics reads it, so calling that method before onCreate has
     * run throws for an uninitialized lateinit property.
     */
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Binding and analytics are set up before the listeners are attached, because the listeners
     * and dialogs use both. Icons are not set here; onResume, which follows onCreate, draws them
     * from the saved progress.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        binding.imgCancel.setOnClickListener {
            finish()
        }
        // Resets progress to 0 and then recreates the activity. The recreate is needed because
        // onResume only ever switches icons to their done images and never back, so only a freshly
        // inflated layout shows them undone again. With 0 saved, onResume still marks level 1 as
        // done.
        binding.tvRetry.setOnClickListener {
            binding.tvRetry.visibility = View.GONE
            val editPrefs = getMyPreferences(this).edit()
            editPrefs.putInt("level", 0)
            editPrefs.apply()
            recreate()
        }
        clickListeners()


    }

    // A level opens directly once saved progress reaches its tag; otherwise an ad must be watched first.
    private fun clickListeners() {
        // Each level view must carry an integer tag, because toString().toInt() throws on a
        // missing or non-numeric tag. For example, with 3 saved, a tag of 3 or less opens the
        // level dialog and a tag of 4 opens the ad prompt. Only this branch passes
        // updatePrefrenceValue = true, so only a level opened directly can raise progress.
        binding.level1.setOnClickListener {
            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_1", updatePrefrenceValue = true)

            } else {
                showAdDialog("level_1")

            }
        }
        // Same check as level1. Each branch passes its own name, which must be both a drawable
        // name and of the form level_N that showDialog parses.
        binding.level2.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_2", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_2")
            }
        }




        binding.level3.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_3", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_3")
            }
        }

        binding.level4.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_4", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_4")
            }
        }

        binding.level5.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_5", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_5")
            }
        }

        binding.level6.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_6", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_6")
            }
        }
        binding.level7.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_7", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_7")
            }
        }
        binding.level8.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_8", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_8")
            }
        }
        binding.level9.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_9", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_9")
            }
        }
        binding.level10.setOnClickListener {

            if ((getMyPreferences(this).getInt("level", 0)) >= it.tag.toString().toInt()
            ) {
                showDialog("level_10", updatePrefrenceValue = true)
            } else {
                showAdDialog("level_10")
            }
        }


    }

    /**
     * Builds the dialog whose warp button actually starts a level. imageName is also used as a
     * drawable name and as the source of the level number. showAd decides whether an interstitial
     * runs before WarpScanActivity starts. updatePrefrenceValue defaults to false, so a caller
     * that leaves it out never changes saved progress.
     */
    private fun showDialog(
        imageName: String,
        updatePrefrenceValue: Boolean = false,
        showAd: Boolean = true
    ) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close it. The cancel image and the warp button
        // are the only ways to dismiss it.
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setContentView(R.layout.game_level_layout)
        val levelImage = dialog.findViewById<ImageView>(R.id.level_img)
        val cancelImage = dialog.findViewById<ImageView>(R.id.imgCancel)
        cancelImage.setOnClickListener { dialog.dismiss() }
        val wrapButton = dialog.findViewById<ImageView>(R.id.wrapBtn)
        // The drawable is looked up at run time from the level name, so level_1 through level_10
        // need drawables with exactly those names; getImage is not used here.
        levelImage.setImageResource(
            resources.getIdentifier(
                imageName,
                "drawable",
                packageName
            )
        )
        wrapButton.setOnClickListener {
            myPostAnalytics(imageName)
            // The extras hand WarpScanActivity the level name as a string, not the number, along
            // with fromMainScreen set to false.
            val intent = Intent(this, WarpScanActivity::class.java)
            intent.putExtra("level", imageName)
            intent.putExtra("fromMainScreen", false)
            // Stores the level's number as the new progress when it is larger than the saved one.
            // For example, starting level_4 writes 4, and replaying level_1 after that keeps 4.
            if (updatePrefrenceValue &&
                getMyPreferences(this).getInt("level", 0) < imageName.substringAfter("_").toInt()
            ) when (imageName) {
                "level_1" -> {
                    // Each branch writes the same number the condition already parsed from the
                    // name, 1 in this case. A name outside level_1 to level_10 that passes the
                    // check matches no branch and writes nothing.
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 1)
                    editPrefs.apply()
                }
                "level_2" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 2)
                    editPrefs.apply()
                }
                "level_3" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 3)
                    editPrefs.apply()
                }
                "level_4" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 4)
                    editPrefs.apply()
                }
                "level_5" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 5)
                    editPrefs.apply()
                }
                "level_6" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 6)
                    editPrefs.apply()
                }
                "level_7" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 7)
                    editPrefs.apply()
                }
                "level_8" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 8)
                    editPrefs.apply()
                }
                "level_9" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 9)
                    editPrefs.apply()
                }
                "level_10" -> {
                    val editPrefs = getMyPreferences(this).edit()
                    editPrefs.putInt("level", 10)
                    editPrefs.apply()
                }
            }
            // Dismissed before the ad or the next screen appears, so the dialog is already closed
            // when the user comes back here.
            dialog.dismiss()
            if (showAd)
            // WarpScanActivity starts only inside the callback given to the ad call, so whether
            // the level opens depends on that callback being run.
            AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(this) {
                startActivity(intent)
            }
            else
                startActivity(intent)

        }
        dialog.show()
    }

    /**
     * Maps a level name to the title image used by the ad prompt. Any other name falls back to
     * img_l1, whereas showDialog looks its image up by name instead.
     */
    private fun getImage(value: String): Int {
        return when (value) {
            "level_1" -> R.drawable.img_l1
            "level_2" -> R.drawable.img_l2
            "level_3" -> R.drawable.img_l3
            "level_4" -> R.drawable.img_l4
            "level_5" -> R.drawable.img_l5
            "level_6" -> R.drawable.img_l6
            "level_7" -> R.drawable.img_l7
            "level_8" -> R.drawable.img_l8
            "level_9" -> R.drawable.img_l9
            "level_10" -> R.drawable.img_l10
            else -> R.drawable.img_l1
        }
    }

    /**
     * Reuses the level dialog layout as an ad prompt. The main image and button are swapped for ad
     * images, and the title image is made visible to show which level is locked. Unlike
     * showDialog, it can be cancelled by back press or an outside touch.
     */
    private fun showAdDialog(imageName: String, updatePrefrenceValue: Boolean = false) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        dialog.setContentView(R.layout.game_level_layout)
        val levelImage = dialog.findViewById<ImageView>(R.id.level_img)
        val titleImage = dialog.findViewById<ImageView>(R.id.imgLevelTitle)
        val wrapButton = dialog.findViewById<ImageView>(R.id.wrapBtn)
        val cancelImage = dialog.findViewById<ImageView>(R.id.imgCancel)
        levelImage.setImageResource(R.drawable.watch_ad_dialog)
        wrapButton.setImageResource(R.drawable.watch_ad_btn)
        cancelImage.setOnClickListener { dialog.dismiss() }
        // The title image stays hidden in showDialog, which never touches it, and appears only in
        // this prompt.
        titleImage.setImageResource(getImage(imageName))
        titleImage.visibility = View.VISIBLE
        wrapButton.setOnClickListener {
            // Connectivity is checked before the ad is requested. Offline, the user gets a toast
            // and the prompt stays open, so they can retry.
            if (!isNetworkAvailable(this)){
                showToast(this,"No Internet Connection")
                return@setOnClickListener
            }
            // Logged before the ad is requested, so the event is sent however the ad ends. If the
            // level is then started, the level dialog's warp button logs the same name again.
            myPostAnalytics(imageName)
            AppLovinInterstitialAd.getInstance().showLovinInterstitialAd(this) {
                // The follow-up dialog keeps updatePrefrenceValue false and skips a second ad. An
                // ad-unlocked level therefore plays once without raising saved progress, and
                // tapping it again later brings this prompt back.
                showDialog(imageName, showAd = false)
                // The prompt is dismissed only in the ad callback, after the level dialog is
                // shown. If the callback never runs, the prompt stays open.
                dialog.dismiss()
            }

        }

        dialog.show()
    }


    /**
     * Runs on every return from WarpScanActivity, so icons reflect the progress written by the
     * warp button. A saved value N marks levels 1 through N+1 as done; for example, 3 marks levels
     * 1–4. Only 0 to 10 change icons; 10, which starting level_10 writes, shows the whole game done
     * as 9 does.
     */
    override fun onResume() {
        super.onResume()
        when (getMyPreferences(this).getInt("level", 0)) {
            0 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
            }
            1 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
            }
            2 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
            }
            3 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
            }
            4 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
            }
            5 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
                binding.level6.setImageResource(R.drawable.level_6_done)
            }
            6 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
                binding.level6.setImageResource(R.drawable.level_6_done)
                binding.level7.setImageResource(R.drawable.level_7_done)
            }
            7 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
                binding.level6.setImageResource(R.drawable.level_6_done)
                binding.level7.setImageResource(R.drawable.level_7_done)
                binding.level8.setImageResource(R.drawable.level_8_done)
            }
            8 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
                binding.level6.setImageResource(R.drawable.level_6_done)
                binding.level7.setImageResource(R.drawable.level_7_done)
                binding.level8.setImageResource(R.drawable.level_8_done)
                binding.level9.setImageResource(R.drawable.level_9_done)
            }
            9, 10 -> {
                binding.level1.setImageResource(R.drawable.level_1_done)
                binding.level2.setImageResource(R.drawable.level_2_done)
                binding.level3.setImageResource(R.drawable.level_3_done)
                binding.level4.setImageResource(R.drawable.level_4_done)
                binding.level5.setImageResource(R.drawable.level_5_done)
                binding.level6.setImageResource(R.drawable.level_6_done)
                binding.level7.setImageResource(R.drawable.level_7_done)
                binding.level8.setImageResource(R.drawable.level_8_done)
                binding.level9.setImageResource(R.drawable.level_9_done)
                binding.level10.setImageResource(R.drawable.level_10_done)
                // Reached at 9 or 10, when all ten icons are done. Retry becomes available here and
                // the completion toast shows on each resume.
                binding.tvRetry.visibility = View.VISIBLE
                showToast(this,"Completed All Level")
            }
            else -> {
            }
        }
    }

    /**
     * Sends one "user clicks" event whose "key" parameter is the text passed in; both dialogs pass
     * the level name.
     */
    fun myPostAnalytics(text: String) {
        val bundle = Bundle()
        bundle.putString("key", text)
        mFirebaseAnalytics.logEvent("user clicks", bundle)
    }

}
