/*
 * Shows a scrolling map of twenty level buttons. Each button opens a dialog with the level's
 * picture, a play button and a close button. Levels 1–10 are passed as unlocked, and play starts
 * GameActivity with the level key and coin amount as extras. Levels 11–20 are passed as locked, so
 * play goes to purchaseLevel instead. purchaseLevel reads and writes the coin balance under
 * "prefCoins" in the preferences supplied by BaseActivity, stores a purchase flag for the level
 * and refreshes tvCoin. onResume reads the balance again when the screen returns, and binding must
 * be set in onCreate before any of these paths run.
 */
package com.jalrato.timewarpscansecond.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.timewarpscan.timewarp.facescanner.facefilter.warpscan.bluefilter.R

import premium.PremiumState

import extensions.hide
import extensions.show

import databinding.LevelsBinding
import base.BaseActivity

class LevelsActivity : BaseActivity() {

    /**
     * Assigned in onCreate. purchaseLevel and onResume reach tvCoin and root through it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LevelsBinding

    /**
     * Builds a new dialog on every call and makes it non-cancelable, so back and outside taps do
     * not close it; only imgCancel or a successful play dismisses it. isUnlocked decides what play
     * does: true dismisses the dialog and launches GameActivity, false hands off to purchaseLevel.
     * coins is never shown here; it is only carried into the intent extra or into purchaseLevel.
     */
    @SuppressLint("ResourceAsColor")
    fun showLevelDialog(level: String, coins: Int, isUnlocked: Boolean) {
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.game_level_layout)

        val imgView: ImageView = dialog.findViewById(R.id.imgView)
        val cancel = dialog.findViewById<ImageView>(R.id.imgCancel)
        val textViewReward : TextView = dialog.findViewById(R.id.tvRewardCoins)

        // Premium users get the reward text hidden; for everyone else it stays as the layout
        // defines it.
        if (PremiumState.isPremium()){
            textViewReward.hide()
        }

        cancel.setOnClickListener {
            dialog.dismiss()
        }
        val playButton = dialog.findViewById<ImageView>(R.id.btnPlay)



        // Starts with the level 1 image, so a key outside level_1 to level_20 still shows a
        // picture rather than an empty view. For example, "level_7" picks img_l7.
        var drawableResId = R.drawable.img_l1
        when (level) {
            "level_1" -> drawableResId = R.drawable.img_l1
            "level_2" -> drawableResId = R.drawable.img_l2
            "level_3" -> drawableResId = R.drawable.img_l3
            "level_4" -> drawableResId = R.drawable.img_l4
            "level_5" -> drawableResId = R.drawable.img_l5
            "level_6" -> drawableResId = R.drawable.img_l6
            "level_7" -> drawableResId = R.drawable.img_l7
            "level_8" -> drawableResId = R.drawable.img_l8
            "level_9" -> drawableResId = R.drawable.img_l9
            "level_10" -> drawableResId = R.drawable.img_l10
            "level_11" -> drawableResId = R.drawable.img_l11
            "level_12" -> drawableResId = R.drawable.img_l12
            "level_13" -> drawableResId = R.drawable.img_l13
            "level_14" -> drawableResId = R.drawable.img_l14
            "level_15" -> drawableResId = R.drawable.img_l15
            "level_16" -> drawableResId = R.drawable.img_l16
            "level_17" -> drawableResId = R.drawable.img_l17
            "level_18" -> drawableResId = R.drawable.img_l18
            "level_19" -> drawableResId = R.drawable.img_l19
            "level_20" -> drawableResId = R.drawable.img_l20
        }

        imgView.setImageResource(drawableResId)

        playButton.setOnClickListener {
            if (isUnlocked){
                dialog.dismiss()
                val intent = Intent(this, GameActivity::class.java)
                intent.putExtra("level", level)
                intent.putExtra("coins", coins)
                startActivity(intent)
            }else{
                // The locked dialog stays open here, and purchaseLevel opens its own dialog on top
                // of it.
                purchaseLevel(level, coins)
            }

        }
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LevelsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.imgCancel.setOnClickListener {
            finish()
        }

        // the coin counter is hidden for premium users
        if (PremiumState.isPremium()){
            binding.clCoin.hide()
        }else{
            binding.clCoin.show()
        }


        // This listener runs on every layout pass, not only the first one, so each relayout
        // scrolls back to the stored "scrollAmount" offset, or to 0 when that key is unset.
        // Nothing in this class writes that key.
        binding.scroll.viewTreeObserver.addOnGlobalLayoutListener {
            val scrollAmount = prefs.getInt("scrollAmount", DEFAULT_INDEX)

            binding.scroll.scrollTo(0, scrollAmount)
        }

        // The coin amounts passed are 50 for levels 1–5, 100 for 6–10, 150 for 11–15 and 200 for
        // 16–20. The third argument marks levels 1–10 as unlocked and 11–20 as locked.
        binding.imgBtn1.setOnClickListener {
            showLevelDialog("level_1", 50, true)
        }

        binding.imgBtn2.setOnClickListener {
            showLevelDialog("level_2", 50, true)
        }

        binding.imgBtn3.setOnClickListener {
            showLevelDialog("level_3", 50, true)
        }

        binding.imgBtn4.setOnClickListener {
            showLevelDialog("level_4", 50, true)
        }

        binding.imgBtn5.setOnClickListener {
            showLevelDialog("level_5", 50, true)
        }

        binding.imgBtn6.setOnClickListener {
            showLevelDialog("level_6", 100, true)
        }

        binding.imgBtn7.setOnClickListener {
            showLevelDialog("level_7", 100, true)
        }

        binding.imgBtn8.setOnClickListener {
            showLevelDialog("level_8", 100, true)
        }

        binding.imgBtn9.setOnClickListener {
            showLevelDialog("level_9", 100, true)
        }

        binding.imgBtn10.setOnClickListener {
            showLevelDialog("level_10", 100, true)
        }

        binding.imgBtn11.setOnClickListener {
            showLevelDialog("level_11", 150, false)
        }
        binding.imgBtn12.setOnClickListener {
            showLevelDialog("level_12", 150, false)
        }
        binding.imgBtn13.setOnClickListener {
            showLevelDialog("level_13", 150, false)
        }

        binding.imgBtn14.setOnClickListener {
            showLevelDialog("level_14", 150, false)
        }

        binding.imgBtn15.setOnClickListener {
            showLevelDialog("level_15", 150, false)
        }

        binding.imgBtn16.setOnClickListener {
            showLevelDialog("level_16", 200, false)
        }

        binding.imgBtn17.setOnClickListener {
            showLevelDialog("level_17", 200, false)
        }

        binding.imgBtn18.setOnClickListener {
            showLevelDialog("level_18", 200, false)
        }

        binding.imgBtn19.setOnClickListener {
            showLevelDialog("level_19", 200, false)
        }

        binding.imgBtn20.setOnClickListener {
            showLevelDialog("level_20", 200, false)
        }
    }

    // unlocking a level costs 200 coins; without enough coins a watch-ad dialog is shown
    fun purchaseLevel(level: String, coins: Int) {
        // DEFAULT_INDEX also serves as the starting balance, so a fresh install reads 0 coins and
        // goes to the ad branch.
        val previousCoins = prefs.getInt("prefCoins", DEFAULT_INDEX)

        // Both the check and the deduction use a fixed 200; the coins argument is only passed on
        // to the dialogs. For example, 350 coins becomes 150, and exactly 200 succeeds and leaves
        // 0.
        if (previousCoins >= 200)
        {
            val updatedCoins = previousCoins - 200
            val editor = editPrefs

            // The new balance is saved with its own editor before the level flag is written with a
            // separate one.
            editor.putInt("prefCoins", updatedCoins)
            editor.apply()

            // Each locked level has its own boolean key, levelPurchase11 to levelPurchase20. Any
            // other level key still loses the coins but sets no flag.
            when (level)
            {
                "level_11" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase11", true)
                    editor.apply()
                }
                "level_12" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase12", true)
                    editor.apply()
                }
                "level_13" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase13", true)
                    editor.apply()
                }
                "level_14" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase14", true)
                    editor.apply()
                }
                "level_15" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase15", true)
                    editor.apply()
                }
                "level_16" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase16", true)
                    editor.apply()
                }
                "level_17" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase17", true)
                    editor.apply()
                }
                "level_18" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase18", true)
                    editor.apply()
                }
                "level_19" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase19", true)
                    editor.apply()
                }
                "level_20" ->
                {
                    val editor = editPrefs
                    editor.putBoolean("levelPurchase20", true)
                    editor.apply()
                }
            }
            val message = getString(R.string.purchased_level)
            val snack = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            val snackView = snack.view
            // Keeps the snackbar at bottom gravity and raises it with a 200-pixel bottom margin.
            // The cast expects the snackbar view to carry FrameLayout params.
            val params = snackView.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.BOTTOM
            params.bottomMargin = 200
            snackView.layoutParams = params

            snack.show()


            // Reopens the level dialog with isUnlocked still false, then shows the reduced balance
            // in tvCoin.
            showLevelDialog(level, coins, false)
            binding.tvCoin.text = updatedCoins.toString()
        }else{
            // Not enough coins: a cancelable dialog built from game_level_layout_new offers either
            // the ad option or close.
            val dialog = Dialog(this)
            // 1 is Window.FEATURE_NO_TITLE, the same flag the level dialog requests by name.
            dialog.requestWindowFeature(1)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.game_level_layout_new)

            val imgWatchAd = dialog.findViewById<ImageView>(R.id.imgWatchAd)
            val imgCancel = dialog.findViewById<ImageView>(R.id.imgCancel)

            imgCancel.setOnClickListener {
                dialog.dismiss()
            }

            // The tap first reopens the level dialog with isUnlocked false, so the user can press
            // play again to buy. It then adds 200 to the stored balance, shows it, saves it and
            // closes this dialog. For example, 120 coins becomes 320.
            imgWatchAd.setOnClickListener {
                showLevelDialog(level, coins, false)
                val sharedPref = prefs
                // This local coins shadows the parameter, which was already passed to
                // showLevelDialog above.
                val coins = sharedPref.getInt("prefCoins", DEFAULT_INDEX)
                val updatedCoins = coins + 200
                binding.tvCoin.text = updatedCoins.toString()
                val prefCoins = editPrefs
                prefCoins.putInt("prefCoins", updatedCoins)
                prefCoins.apply()
                dialog.dismiss()
            }
            dialog.show()
        }


    }

    /**
     * Reads the balance again each time the screen comes back, so coins changed in another screen
     * show up here; no purchase or ad is handled in this method.
     */
    override fun onResume() {
        super.onResume()
        val sharedPref1 = prefs
        val coins = sharedPref1.getInt("prefCoins", DEFAULT_INDEX)
        val updatedCoins = coins
        binding.tvCoin.text = "$updatedCoins"
    }

    companion object {
        /**
         * Used as the default for both the coin balance and the saved scroll offset.
         */
        const val DEFAULT_INDEX = 0
    }
}
