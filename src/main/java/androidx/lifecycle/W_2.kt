package androidx.lifecycle

import androidx.activity.OnBackPressedCallback
import base.BaseActivity

class W_2(private val activity: BaseActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.onCloseRequested()
    }
}
