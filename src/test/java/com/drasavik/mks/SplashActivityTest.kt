/*
 * Checks that launching the app opens the splash. The splash must show its layout, log
 * loading_screen, fill the logo list and ignore back. Once its animation has loaded, it must start
 * the test screen and finish.
 */
package com.drasavik.mks

import android.content.Intent
import android.os.Looper
import com.airbnb.lottie.LottieAnimationView
import com.drasavik.mks.ui.actvities.SplashActivity
import com.drasavik.mks.ui.actvities.test.TestActivity
import logos.LogoList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Waits for work that other threads post to the main looper. */
fun waitFor(condition: () -> Boolean) {
    // Up to 200 rounds of running pending main-looper tasks and sleeping 25 ms, about five seconds
    // in all. On timeout it returns quietly and leaves the caller's assertion to report the
    // failure.
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(25)
    }
}

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun launcherStartsSplashWhichShowsItsLayoutAndOpensTheTestScreen() {
        // LogoList is an app-wide object, so it is emptied first; the size check then counts only
        // the logos from this launch.
        LogoList.clear()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val controller = Robolectric.buildActivity(SplashActivity::class.java, launch).create().start()
        val splash = controller.get()
        for (id in intArrayOf(R.id.ads_widget, R.id.animation_view, R.id.iv_logo, R.id.ll_loading, R.id.progress_bar)) {
            assertNotNull(splash.findViewById(id))
        }
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg == "loading_screen" })
        assertEquals(15, LogoList.size)
        // Back is expected to be consumed without finishing the splash.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)

        controller.resume().visible()
        val animation = splash.findViewById<LottieAnimationView>(R.id.animation_view)
        waitFor { animation.composition != null && shadowOf(splash).peekNextStartedActivity() != null }
        assertNotNull(animation.composition)
        assertEquals(Intent(splash, TestActivity::class.java).component, shadowOf(splash).nextStartedActivity.component)
        assertTrue(splash.isFinishing)
        controller.pause().stop().destroy()
    }
}
