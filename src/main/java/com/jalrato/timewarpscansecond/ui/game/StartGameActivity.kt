/*
 * Shows the start screen and logs one analytics event with a fixed key on every creation. Tapping
 * the play button opens LevelsActivity.
 */
package com.jalrato.timewarpscansecond.ui.game

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalrato.timewarpscansecond.databinding.ActivityStartGameBinding

class StartGameActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStartGameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStartGameBinding.inflate(layoutInflater)
        setContentView(binding.root)


            // This runs on each onCreate, including recreation after a configuration change, so
            // one visit can log several events.
            val bundle = Bundle()
            bundle.putString("key", "Start Game Activity")
            FirebaseAnalytics.getInstance(this).logEvent("user clicks ", bundle)


        clickListeners()
    }

    private fun clickListeners() {
        binding.playBtn.setOnClickListener {
            startActivity(Intent(this,LevelsActivity::class.java))
        }

    }
}
