package listeners

import android.view.View
import com.drasavik.mks.ui.actvities.ExoPlayerActivity
import com.google.android.exoplayer2.ui.StyledPlayerView

/** While the screen is locked, a controller that comes up is hidden again. */
class ControllerVisibilityAction(private val activity: ExoPlayerActivity, action: Int) :
    StyledPlayerView.ControllerVisibilityListener {
    override fun onVisibilityChanged(visibility: Int) {
        // Reacting only to VISIBLE keeps the hide below from calling for another hide.
        if (activity.isLocked && visibility == View.VISIBLE) activity.mBinding.playerView.hideController()
    }
}
