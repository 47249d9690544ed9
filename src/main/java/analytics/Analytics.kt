/*
 * Logs each analytics event name at info level under the Analytics tag.
 */
package analytics

import android.util.Log

object Analytics {
    fun logEvent(name: String) {
        Log.i("Analytics", name)
    }
}
