/*
 * A function object that returns the activity's application on every call.
 */
package di

import android.app.Activity

class DependencyProvider(private val activity: Activity, id: Int) : () -> Any {
    override fun invoke(): Any = activity.application
}
