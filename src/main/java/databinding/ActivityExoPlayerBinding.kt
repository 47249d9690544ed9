/*
 * inflate creates the activity_exo_player layout without attaching it to any parent, finds its
 * player view and lock button by id, and hands all three to the holder as typed fields.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.drasavik.mks.R
import com.google.android.exoplayer2.ui.StyledPlayerView

class ActivityExoPlayerBinding(val root: View, val playerView: StyledPlayerView, val lockButton: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityExoPlayerBinding {
            val root = inflater.inflate(R.layout.activity_exo_player, null, false)
            return ActivityExoPlayerBinding(root, root.findViewById(R.id.playerView), root.findViewById(R.id.lockButton))
        }
    }
}
