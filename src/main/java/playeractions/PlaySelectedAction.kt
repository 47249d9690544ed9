/*
 * Builds the screen's ExoPlayer on first use and reuses it later, then loads the chosen address,
 * titles the screen and starts playback.
 */
package playeractions

import android.net.Uri
import com.drasavik.mks.ui.actvities.ExoPlayerActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import java.util.ArrayList

/** Plays item [index] of the playlist it is invoked with; a bad index throws. */
class PlaySelectedAction(
    private val activity: ExoPlayerActivity,
    private val fromStart: Boolean,
    private val index: Int
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) = with(activity) {
        // Copies the given list, so later changes to the caller's list do not reach the screen's
        // playlist.
        playlist = ArrayList(items)
        playlistIndex = index
        val address = playlist[index].toString()
        // The first call finds player unset, so it builds one and attaches it to the view.
        val engine = try {
            player
        } catch (e: UninitializedPropertyAccessException) {
            ExoPlayer.Builder(this).build().also {
                player = it
                mBinding.playerView.player = it
            }
        }
        engine.setMediaItem(MediaItem.fromUri(address), fromStart)
        titleView.text = Uri.parse(address).lastPathSegment
        engine.prepare()
        engine.play()
        showPauseIcon()
    }
}
