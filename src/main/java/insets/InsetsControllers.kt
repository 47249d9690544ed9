/*
 * Hides the system bars through a WindowInsetsControllerCompat built on the root view, and lets a
 * swipe bring them back briefly. The API-specific names are aliases, so each of them creates this
 * same class.
 */
package insets

import android.view.Window
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import viewcontrol.RootViewController

/** WindowInsetsControllerCompat already picks its implementation by API level. */
class InsetsControllerApi35(window: Window, root: RootViewController) {
    private val controller = WindowInsetsControllerCompat(window, root.view)

    fun hideSystemBars() = controller.hide(WindowInsetsCompat.Type.systemBars())

    fun setTransientBarsBehavior() {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

typealias InsetsControllerApi30 = InsetsControllerApi35
typealias InsetsControllerApi26 = InsetsControllerApi35
typealias InsetsControllerLegacy = InsetsControllerApi35
