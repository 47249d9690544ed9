/*
 * Shows the launch screen. onCreate inflates the splash layout and checks that five required child
 * views exist. Only then does it build the binding, set the content, and wire up insets, an
 * analytics event, a Lottie color filter and a back-press callback. It then starts the startup
 * task on a background coroutine and fills the shared LogoList with fifteen entries; if any
 * required view is missing, onCreate throws instead of showing the screen.
 */
package com.drasavik.mks.ui.actvities

import analytics.Analytics
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import base.BaseActivity
import base.CloseOnBackCallback
import callbacks.ColorFilterCallback
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.quarilin.adsmain.widgets.AdsUiWidget
import com.drasavik.mks.R
import databinding.SplashBinding
import di.DependencyProvider
import edgetoedge.BarStyle
import edgetoedge.DarkModeCheck
import edgetoedge.SystemBars
import insets.InsetsListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logos.LogoList
import logos.LogoModel
import startup.SplashStartupTask
import viewbinding.ViewFinder

class SplashActivity : BaseActivity() {

    lateinit var mBinding: SplashBinding
    private var started = false
    private var dataLoaded = false


    /**
     * Each of the six delegates runs its DependencyProvider initializer at most once, on first
     * read, under a lock, so concurrent first reads share one instance.
     */
    private val lazyDependencyOne by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 10))
    private val lazyDependencyTwo by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 11))
    private val lazyDependencyThree by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 12))
    private val lazyDependencyFour by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 13))
    private val lazyDependencyFive by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 14))
    private val lazyDependencySix by lazy(LazyThreadSafetyMode.SYNCHRONIZED, DependencyProvider(this, 15))

    override fun onSetup() {
    }


    companion object {
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        window.decorView
        SystemBars.enable(this, BarStyle(0, 0, 1, DarkModeCheck.DEFAULT))
        super.onCreate(savedInstanceState)

        // Binds the splash layout by hand; a missing required child view ends in an exception.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // missingId holds the ID of the check about to run, so a failed check leaves that view's
        // ID for the throw below. For example, if ads_widget and animation_view are found but
        // iv_logo is not, it stays R.id.iv_logo.
        var missingId = R.id.ads_widget
        if ((ViewFinder.findChild(view, R.id.ads_widget) as AdsUiWidget?) != null) {
            missingId = R.id.animation_view
            val animationView = ViewFinder.findChild(view, R.id.animation_view) as LottieAnimationView?
            if (animationView != null) {
                missingId = R.id.iv_logo
                if ((ViewFinder.findChild(view, R.id.iv_logo) as ImageView?) != null) {
                    missingId = R.id.ll_loading
                    if ((ViewFinder.findChild(view, R.id.ll_loading) as LinearLayout?) != null) {
                        // Cast of the inflated root; a layout whose root is not a ConstraintLayout
                        // fails here with ClassCastException.
                        val root = view as ConstraintLayout
                        // Unlike the earlier checks, progress_bar's ID is written into missingId
                        // only after this check fails.
                        if ((ViewFinder.findChild(view, R.id.progress_bar) as LinearProgressIndicator?) != null) {
                            // Of the views found above, only animationView and the root are passed
                            // into the binding.
                            val splashBinding = SplashBinding(5, root, animationView)
                            mBinding = splashBinding
                            setContentView(splashBinding.root as ConstraintLayout)

                            // Must follow setContentView, since findViewById only searches the
                            // content set just above.
                            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsListener(26))


                            Analytics.logEvent("loading_screen")

                            getAppPreferences().run {
                                // A missing key returns the default, so the log line reads
                                // "Status=".
                                val data = sharedPreferences.getString("testLog", "")
                                Log.e("WorkerTasks", "Status=${data ?: ""}")

                            }

                            mBinding.run {
                                // The "**" key path matches every layer in the animation, so the
                                // color filter callback applies to all of its content.
                                animationView.addValueCallback(
                                    KeyPath("**"),
                                    LottieProperty.COLOR_FILTER,
                                    ColorFilterCallback(this@SplashActivity, 18)
                                )
                            }
                            onBackPressedDispatcher.run {
                                // Registered with this activity as lifecycle owner, so the
                                // callback is active only while the activity is started and is
                                // removed when it is destroyed.
                                addCallback(this@SplashActivity, CloseOnBackCallback(this@SplashActivity))
                            }


                            // Runs the startup task on the IO dispatcher while onCreate goes on;
                            // it is launched before the logo entries below are added, so it may
                            // run alongside those adds.
                            CoroutineScope(Dispatchers.IO).launch(block = SplashStartupTask(this, null))

                            // Each call to onCreate appends these fifteen entries again: three
                            // drawables for each of five domain labels.
                            LogoList.add(LogoModel("X.com", R.drawable.x_logo_white))
                            LogoList.add(LogoModel("X.com", R.drawable.x_icon))
                            LogoList.add(LogoModel("X.com", R.drawable.x_icon_square))
                            LogoList.add(LogoModel("Facebook.com", R.drawable.facebook_logo))
                            LogoList.add(LogoModel("Facebook.com", R.drawable.facebook_logo_white))
                            LogoList.add(LogoModel("Facebook.com", R.drawable.facebook_logo_bg_white))
                            LogoList.add(LogoModel("Instagram.com", R.drawable.instagram_logo))
                            LogoList.add(LogoModel("Instagram.com", R.drawable.instagram_logo_white))
                            LogoList.add(LogoModel("Instagram.com", R.drawable.instagram_logo_orignal))
                            LogoList.add(LogoModel("Tiktok.com", R.drawable.tiktok_icon))
                            LogoList.add(LogoModel("Tiktok.com", R.drawable.tiktok_icon_white))
                            LogoList.add(LogoModel("Tiktok.com", R.drawable.tiktok_icon_round))
                            LogoList.add(LogoModel("Google.com", R.drawable.google_logo))
                            LogoList.add(LogoModel("Google.com", R.drawable.google_logo_black))
                            LogoList.add(LogoModel("Google.com", R.drawable.google_logo_white))
                            return
                        }
                        missingId = R.id.progress_bar
                    }
                }
            }
        }
        // getResourceName gives a "package:type/name" string, e.g.
        // "com.drasavik.mks:id/iv_logo".
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reading value creates the base class's lazy handler if it was not created yet.
        mainHandlerLazy.value.run {
            removeCallbacks(com.appsflyer.internal.l(5))
        }

    }
}
