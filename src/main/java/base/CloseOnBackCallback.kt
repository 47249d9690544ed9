/*
 * A back callback, enabled from creation, that passes every back press to the activity's
 * onCloseRequested.
 */
package base

import androidx.activity.OnBackPressedCallback

class CloseOnBackCallback(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onCloseRequested()
    }
}
