/*
 * Holds the splash screen's root view and animation view together.
 */
package databinding

import android.view.View

class SplashBinding(kind: Int, val root: View, val animationView: View)
