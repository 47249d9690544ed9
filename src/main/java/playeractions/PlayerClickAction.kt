/*
 * Runs one button's action on the player screen by its code; a code outside the listed ones does
 * nothing.
 */
package playeractions

import android.view.View
import com.drasavik.mks.ui.actvities.ExoPlayerActivity

/**
 * The player's buttons: 0 rewind, 1 forward, 2 play/pause, 3 previous, 4 next, 5 lock,
 * 6 full screen, 7 unlock.
 */
class PlayerClickAction(private val activity: ExoPlayerActivity, private val code: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.run {
            when (code) {
                0 -> player.seekBack()
                1 -> player.seekForward()
                2 -> if (player.playWhenReady) showPlayIcon() else showPauseIcon()
                // playAdjacent gets true only for code 4. playSelected runs after it and plays
                // whatever playlistIndex then holds, from the start.
                3, 4 -> {
                    playAdjacent(code == 4)
                    playSelected(playlistIndex, true)
                }
                5 -> {
                    isLocked = true
                    mBinding.playerView.hideController()
                    mBinding.lockButton.visibility = View.VISIBLE
                }
                6 -> {
                    isFullScreenToggled = !isFullScreenToggled
                    setFullScreen(isFullScreenToggled)
                }
                // The flag is cleared before showController, because while isLocked is true a
                // controller that comes up is hidden again.
                7 -> {
                    isLocked = false
                    mBinding.lockButton.visibility = View.GONE
                    mBinding.playerView.showController()
                }
            }
        }
    }
}
