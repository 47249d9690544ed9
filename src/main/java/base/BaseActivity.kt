package base

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: back is routed to [onCloseRequested], and the screens share one
 * preferences holder and a main-thread handler.
 */
open class BaseActivity : AppCompatActivity() {

    class AppPreferences(val sharedPreferences: SharedPreferences)

    val mainHandlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    /**
     * One holder per activity, built on first use over the private preferences file named after
     * the package.
     */
    private val preferencesHolder by lazy { AppPreferences(getSharedPreferences(packageName, MODE_PRIVATE)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onSetup()
        // Tied to this activity's lifecycle; back never finishes the screen unless
        // onCloseRequested does.
        onBackPressedDispatcher.addCallback(this, CloseOnBackCallback(this))
    }

    open fun onSetup() {
    }

    // Back is consumed here; screens that close on back override this.
    open fun onCloseRequested() {
    }

    fun getAppPreferences() = preferencesHolder
}
