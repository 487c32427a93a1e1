/*
 * Plays one video, whose path comes in the "level" intent extra, full screen and without playback
 * controls, and offers a try button that closes the screen. onCreate inflates the binding, builds
 * the player through initializePlayer and finishes the activity if building throws. A player
 * listener then shows or hides the spinner and the try button as the playback state changes. The
 * player is released in onPause on API 23 and below and in onDestroy above that, and the binding
 * is cleared last.
 */
package com.jalrato.timewarpscansecond.ui

import android.os.Bundle
import android.util.Log
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.Util
import com.jalrato.timewarpscansecond.databinding.ActivityWatchVideosBinding
import com.jalrato.timewarpscansecond.extensions.showToast

class WatchVideosActivity : AppCompatActivity() {


    /**
     * Nullable backing field for the binding getter, so every view access below uses safe calls
     * and does nothing once onDestroy sets it to null.
     */
    private var _binding : ActivityWatchVideosBinding?=null
    private val binding get() = _binding
    private lateinit var simpleExoPlayer: ExoPlayer


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityWatchVideosBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        // When the extra is absent no player is built, and releasePlayer later skips the release.
        val videoPath = intent.getStringExtra("level")
        binding?.run {
            if (videoPath != null){
                try {
                    initializePlayer(videoPath)
                }catch (ex:Exception){
                    // Only exceptions thrown while the player is being set up reach here and close
                    // the screen; errors during playback arrive in onPlayerError instead.
                    Log.d("TAG", "Failed loaded uri:ex ${ex.message}")
                    showToast(this@WatchVideosActivity,"Error Cannot play Video")
                    finish()
                }

            }

            btnTry.setOnClickListener { finish() }
        }

    }


    private fun initializePlayer(mUrl:String){
        val mediaDataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(this)
        // The progressive source is built directly from the URI and added by hand, so the
        // DefaultMediaSourceFactory given to the builder is not used to create this item.
        val mediaSource: MediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(MediaItem.fromUri(mUrl))
        val defaultSourceFactory = DefaultMediaSourceFactory(mediaDataSourceFactory)
        simpleExoPlayer = ExoPlayer.Builder(this).setMediaSourceFactory(defaultSourceFactory).build()
        simpleExoPlayer.addMediaSource(mediaSource)
        simpleExoPlayer.playWhenReady = true
        binding?.playerView?.player = simpleExoPlayer
        binding?.playerView?.useController = false
        binding?.playerView?.requestFocus()
        // Prepare starts loading the source, and with play-when-ready set, playback begins once
        // enough data is buffered.
        simpleExoPlayer.prepare()
        simpleExoPlayer.play()

        simpleExoPlayer.addListener(object : Player.Listener{
            override fun onPlaybackStateChanged(playbackState: Int) {
                when(playbackState){
                    // Buffering shows the spinner; the end shows the try button without hiding
                    // the spinner.
                    Player.STATE_BUFFERING->{
                        binding?.progressBar?.visibility = VISIBLE
                    }
                    Player.STATE_ENDED->{
                        binding?.btnTry?.visibility = VISIBLE
                    }
                    else->{
                        binding?.progressBar?.visibility = INVISIBLE
                    }
                }


            }

            // The screen only shows a toast here and stays open.
            override fun onPlayerError(error: PlaybackException) {

                showToast(this@WatchVideosActivity,"Sorry Cannot Play Video...")
            }
        })



    }

    private fun releasePlayer(){
        // the player is never created when no video url was passed
        if (::simpleExoPlayer.isInitialized) {
            // Release frees the player's resources, and the player cannot be used after this.
            simpleExoPlayer.release()
        }
    }

    // this is for android 6 and below
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // later versions keep the player through pause and stop, so it goes with the screen
        if (Util.SDK_INT > 23) {
            releasePlayer()
        }
        // The binding is dropped after the player is released, so that the activity's views are
        // not kept alive past its destruction.
        _binding = null
    }
}
