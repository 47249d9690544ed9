/*
 * Chooses light or dark bar styling for a window. BarStyle holds two scrim colours and a nightMode
 * setting. enable turns that setting into one dark flag, asking the DarkModeCheck only for modes
 * other than 1 and 2, and uses the flag for both the bar colour and the icon shade. Dark icons go
 * with the light scrim and light icons with the dark one.
 */
package edgetoedge

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** nightMode: 1 light, 2 dark, anything else asks [darkModeCheck]. */
class BarStyle(val lightScrim: Int, val darkScrim: Int, val nightMode: Int, val darkModeCheck: DarkModeCheck)

fun interface DarkModeCheck {
    fun isDark(resources: Resources): Boolean

    companion object {
        /**
         * Only UI_MODE_NIGHT_YES counts as dark, so an undefined night mode reads as light.
         */
        val DEFAULT = DarkModeCheck {
            it.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
    }
}

object SystemBars {
    /** Lays the window out edge to edge, with the style's scrim and icon shade on both bars. */
    fun enable(activity: Activity, style: BarStyle) {
        val dark = when (style.nightMode) {
            1 -> false
            2 -> true
            else -> style.darkModeCheck.isDark(activity.resources)
        }
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = if (dark) style.darkScrim else style.lightScrim
        window.navigationBarColor = window.statusBarColor
        WindowInsetsControllerCompat(window, window.decorView).run {
            isAppearanceLightStatusBars = !dark
            isAppearanceLightNavigationBars = !dark
        }
    }
}
