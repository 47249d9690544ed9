/*
 * Mutable holder for the test screen's button and text views, null until assigned.
 */
package databinding

import android.view.View

class TestBinding {
    var button: View? = null
    var editText: View? = null
}
