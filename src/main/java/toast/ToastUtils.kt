/*
 * Shows the given text as a short toast in the given context.
 */
package toast

import android.content.Context
import android.widget.Toast

object ToastUtils {
    fun show(context: Context, text: CharSequence) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
