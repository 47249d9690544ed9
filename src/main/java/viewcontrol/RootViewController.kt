/*
 * Wraps a root view so that insets controllers can be built on it.
 */
package viewcontrol

import android.view.View

class RootViewController(val view: View)
