package viewext

import android.view.View

/**
 * Sets a view's click listener, replacing any listener set before.
 */
object ViewUtils {
    fun setClickAction(view: View, action: View.OnClickListener) {
        view.setOnClickListener(action)
    }
}
