/*
 * Full-screen video player screen. On creation it hides the system bars through an insets
 * controller chosen by API level. It then starts the entry at the intent's position through
 * PlaySelectedAction with SharedState.current and wires each control to a PlayerClickAction with
 * its own numeric code. The play/pause helpers change the icon and also drive the lateinit player,
 * checking first that it has been set. Lifecycle callbacks keep playback in step with audio focus
 * and visibility, reapply a saved brightness on resume, and empty the playlist on destroy.
 */
package com.drasavik.mks.ui.actvities

import analytics.Analytics
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import base.BaseActivity
import com.drasavik.mks.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import databinding.ActivityExoPlayerBinding
import helper.PlaybackHelper
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import insets.InsetsControllerLegacy
import java.util.ArrayList
import listeners.ControllerVisibilityAction
import playeractions.PlaySelectedAction
import playeractions.PlayerClickAction
import state.SharedState
import toast.ToastUtils
import viewcontrol.RootViewController
import viewext.ViewUtils

class ExoPlayerActivity : BaseActivity(), AudioManager.OnAudioFocusChangeListener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var mBinding: ActivityExoPlayerBinding
    lateinit var playPauseBtn: ImageView
    lateinit var fullScreenBtn: ImageView
    lateinit var titleView: TextView
    lateinit var player: ExoPlayer
    var playerHelper: PlaybackHelper? = null

    /**
     * Fetched once on the first onResume and reused afterwards, including when focus is released
     * in onDestroy.
     */
    var audioManager: AudioManager? = null

    var isLocked = false
    var isGestureLocked = false
    var isFullScreenToggled = false
    /**
     * -1 means no stored level; onResume then leaves the window brightness alone.
     */
    var brightness = -1
    var playlist = ArrayList<Any>()
    /**
     * -1 until an entry is chosen; playAdjacent steps from this value.
     */
    var playlistIndex = -1

    override fun onCloseRequested() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.decorView
        super.onCreate(savedInstanceState)
        mBinding = ActivityExoPlayerBinding.inflate(layoutInflater)
        Analytics.logEvent("exo_player_launch")
        setContentView(mBinding.root)

        titleView = findViewById(R.id.videoTitle)
        playPauseBtn = findViewById(R.id.playPause)
        fullScreenBtn = findViewById(R.id.fullScreen)
        // Reads the level kept in app preferences, with -1 when none has been saved.
        brightness = getAppPreferences().sharedPreferences.getInt("brightness", -1)


        val root = RootViewController(mBinding.root)

        // Checks run from the newest API down, so the first match wins; for example SDK 33 fails
        // the 35 check, passes the R (30) check and gets InsetsControllerApi30.
        val controller = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(window, root)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window, root)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(window, root)
        } else {
            InsetsControllerLegacy(window, root)
        }
        controller.hideSystemBars()
        controller.setTransientBarsBehavior()

        // Any failure while starting playback or binding controls is shown as a toast with the
        // exception text instead of ending the activity.
        try {
            // Defaults to the first entry when the intent carries no position.
            val selectedPosition = intent.getIntExtra("selectedPosition", 0)
            playSelected(selectedPosition, true)

            // Either branch yields the R.id.lock view, and it always starts with the open-lock
            // icon.
            val lockBtn = if (isLocked) findViewById<ImageView>(R.id.lock) else findViewById<ImageView>(R.id.lock)
            lockBtn.setImageResource(R.drawable.ic_lock_open)

            setupClickListeners()
        } catch (e: Exception) {
            ToastUtils.show(this, "$e")
        }
    }

    /**
     * Failures here show a generic message, so the outer catch in onCreate does not see them.
     */
    fun playSelected(index: Int, fromStart: Boolean) {
        try {
            PlaySelectedAction(this, fromStart, index).invoke(SharedState.current)
        } catch (e: Exception) {
            ToastUtils.show(this, getString(R.string.unexpected_error))
        }
    }

    /**
     * The lock view found by id and mBinding.lockButton are distinct controls, with codes 5 and 7.
     */
    fun setupClickListeners() {
        ViewUtils.setClickAction(findViewById(R.id.rewind), PlayerClickAction(this, 0))
        ViewUtils.setClickAction(findViewById(R.id.forward), PlayerClickAction(this, 1))
        ViewUtils.setClickAction(playPauseBtn, PlayerClickAction(this, 2))
        ViewUtils.setClickAction(findViewById(R.id.previous), PlayerClickAction(this, 3))
        ViewUtils.setClickAction(findViewById(R.id.next), PlayerClickAction(this, 4))
        ViewUtils.setClickAction(findViewById(R.id.lock), PlayerClickAction(this, 5))
        ViewUtils.setClickAction(fullScreenBtn, PlayerClickAction(this, 6))
        ViewUtils.setClickAction(mBinding.lockButton, PlayerClickAction(this, 7))
        mBinding.playerView.setControllerVisibilityListener(ControllerVisibilityAction(this, 17))
    }

    /**
     * Pauses as well as swapping the icon; the focus-loss and onPause paths rely on this to stop
     * playback.
     */
    fun showPlayIcon() {
        playPauseBtn.setImageResource(R.drawable.ic_play)
        if (this::player.isInitialized) player.pause()
    }

    /**
     * Fill mode stretches the view and crops the video to cover it, while the other mode fits the
     * whole frame; player is used without an initialization check here.
     */
    fun setFullScreen(enabled: Boolean) {
        if (enabled) {
            mBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL)
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
            fullScreenBtn.setImageResource(R.drawable.ic_fullscreen_close)
        } else {
            mBinding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
            player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            fullScreenBtn.setImageResource(R.drawable.ic_fullscreen_open)
        }
    }

    /**
     * Sets playWhenReady, so playback resumes once the player is ready rather than at once.
     */
    fun showPauseIcon() {
        playPauseBtn.setImageResource(R.drawable.ic_pause)
        if (this::player.isInitialized) player.setPlayWhenReady(true)
    }

    // Moves the index through the playlist, wrapping around at both ends.
    fun playAdjacent(isNext: Boolean) {
        if (!isLocked) {
            // Nothing moves while isLocked is true. With 3 entries, next from index 2 wraps to 0
            // and previous from 0 wraps to 2. Only the index changes; no playback is started here.
            playlistIndex = if (isNext) {
                if (playlist.size - 1 == playlistIndex) 0 else playlistIndex + 1
            } else {
                if (playlistIndex == 0) playlist.size - 1 else playlistIndex - 1
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (audioManager == null)
            audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Listens for changes through onAudioFocusChange on this activity and asks for full,
        // lasting focus on the music stream.
        audioManager?.requestAudioFocus(
            this, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
        if (brightness != -1) {
            getAppPreferences().sharedPreferences.edit().putInt("brightness", brightness).apply()
            // The level is saved back to preferences on each resume; a stored 15 gives 15 × (1/30)
            // = 0.5.
            val layoutParams = this.window.attributes
            // Stored level is scaled by 1/30 to the window's 0..1 range.
            layoutParams.screenBrightness = brightness * (1f / 30f)
            this.window.attributes = layoutParams
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        // Loss constants are negative and gains positive, so any loss, including a transient or
        // duck loss, pauses playback.
        if (focusChange <= 0) showPlayIcon()
    }

    override fun onDestroy() {
        // Pauses before giving up focus, then swaps in a fresh empty playlist.
        if (this::player.isInitialized) player.pause()
        audioManager?.abandonAudioFocus(this)
        playlist = arrayListOf()
        super.onDestroy()
    }

    override fun onPause() {
        if (this::player.isInitialized && player.isPlaying()) showPlayIcon()
        super.onPause()
    }

    override fun onRestart() {
        // Playback restarts on return whenever the player is not playing, including when the user
        // had paused it.
        if (this::player.isInitialized && !player.isPlaying()) showPauseIcon()
        super.onRestart()
    }
}
