package startup

import android.app.Activity
import android.content.Intent
import com.drasavik.mks.ui.actvities.test.TestActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The splash's startup block: opens the next screen on the main thread and closes the splash. */
class SplashStartupTask(private val activity: Activity, continuation: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Switches to main even when launched off it.
     */
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        activity.startActivity(Intent(activity, TestActivity::class.java))
        // Finishing the splash keeps it out of the back stack behind the test screen.
        activity.finish()
    }
}
