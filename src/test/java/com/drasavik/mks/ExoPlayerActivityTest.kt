/*
 * Drives the player screen under Robolectric. Each test puts a playlist in SharedState and
 * launches the screen at entry 1. The tests then check what plays, the button actions, locking,
 * and the error for an empty playlist.
 */
package com.drasavik.mks

import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drasavik.mks.ui.actvities.ExoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import state.SharedState

@RunWith(RobolectricTestRunner::class)
class ExoPlayerActivityTest {
    private fun launch(vararg items: Any): ExoPlayerActivity {
        SharedState.current = items.toList()
        val intent = Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity::class.java)
        return Robolectric.buildActivity(ExoPlayerActivity::class.java, intent.putExtra("selectedPosition", 1)).setup().get()
    }

    private fun ExoPlayerActivity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Reads the resource id that the ImageView's current drawable was created from, so icon swaps
     * can be compared with R.drawable ids.
     */
    private fun ExoPlayerActivity.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    private fun ExoPlayerActivity.playing() = player.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun playsTheSelectedItemAndItsControlsWork() {
        // Seeds a brightness of 15 before launch; the screen is expected to set the window
        // brightness to 0.5 from it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.drasavik.mks", 0).edit().putInt("brightness", 15).commit()
        val activity = launch("/media/a.mp4", "/media/b.mp4", Uri.parse("file:///media/c.mp4"))
        assertEquals("/media/b.mp4", activity.playing())
        // The title is the address's last path segment: /media/b.mp4 gives b.mp4.
        assertEquals("b.mp4", activity.findViewById<TextView>(R.id.videoTitle).text)
        assertTrue(activity.player.playWhenReady)
        assertEquals(R.drawable.ic_pause, activity.icon(R.id.playPause))
        assertEquals(0.5f, activity.window.attributes.screenBrightness)

        activity.click(R.id.forward)
        val forward = activity.player.currentPosition
        assertTrue(forward > 0)
        activity.click(R.id.rewind)
        assertTrue(activity.player.currentPosition < forward)

        // Play/pause must flip playWhenReady and show the play icon while paused.
        activity.click(R.id.playPause)
        assertFalse(activity.player.playWhenReady)
        assertEquals(R.drawable.ic_play, activity.icon(R.id.playPause))
        activity.click(R.id.playPause)
        assertTrue(activity.player.playWhenReady)

        // Full screen switches resize mode from 0 to 3 and scaling mode from 1 to 2; a second
        // click restores both, along with the open icon.
        activity.click(R.id.fullScreen)
        assertEquals(3, activity.mBinding.playerView.resizeMode)
        assertEquals(2, activity.player.videoScalingMode)
        assertEquals(R.drawable.ic_fullscreen_close, activity.icon(R.id.fullScreen))
        activity.click(R.id.fullScreen)
        assertEquals(0, activity.mBinding.playerView.resizeMode)
        assertEquals(1, activity.player.videoScalingMode)
        assertEquals(R.drawable.ic_fullscreen_open, activity.icon(R.id.fullScreen))

        // Losing audio focus must pause playback, and back must close this screen.
        activity.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS)
        assertFalse(activity.player.playWhenReady)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextAndPreviousWrapAroundAndLockKeepsTheItem() {
        val activity = launch("a.mp4", "b.mp4", "c.mp4")
        // Starting at b, two nexts wrap past the end to a, and previous wraps back to c.
        activity.click(R.id.next)
        activity.click(R.id.next)
        assertEquals("a.mp4", activity.playing())
        activity.click(R.id.previous)
        assertEquals("c.mp4", activity.playing())

        // While the screen is locked, next leaves c playing, and a controller shown by hand is
        // hidden again.
        activity.click(R.id.lock)
        val playerView = activity.mBinding.playerView
        assertEquals(View.VISIBLE, activity.mBinding.lockButton.visibility)
        activity.click(R.id.next)
        assertEquals("c.mp4", activity.playing())
        playerView.showController()
        waitFor { !playerView.isControllerFullyVisible }
        assertFalse(playerView.isControllerFullyVisible)

        // The lock button is the way out: it hides itself, brings the controller back, and lets
        // next wrap to a again.
        activity.mBinding.lockButton.performClick()
        assertEquals(View.GONE, activity.mBinding.lockButton.visibility)
        waitFor { playerView.isControllerFullyVisible }
        assertTrue(playerView.isControllerFullyVisible)
        activity.click(R.id.next)
        assertEquals("a.mp4", activity.playing())
    }

    @Test
    fun anEmptyPlaylistShowsTheErrorInsteadOfPlaying() {
        // With no entries, index 1 is out of range, so the unexpected-error toast is expected
        // instead of playback.
        val activity = launch()
        assertEquals(activity.getString(R.string.unexpected_error), ShadowToast.getTextOfLatestToast())
    }
}
