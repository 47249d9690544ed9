/*
 * Checks that each click on the test screen toasts the text typed at that moment, and that
 * destroying the screen closes its HTTP client.
 */
package com.drasavik.mks

import android.widget.Button
import android.widget.EditText
import com.drasavik.mks.ui.actvities.test.TestActivity
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {
    @Test
    fun buttonShowsTheTypedText() {
        val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()
        // Two rounds show that each click reads the field afresh rather than keeping the first
        // text.
        for (text in listOf("first", "second")) {
            activity.findViewById<EditText>(R.id.et_test).setText(text)
            activity.findViewById<Button>(R.id.btn_test).performClick()
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun destroyClosesTheHttpClient() {
        val controller = Robolectric.buildActivity(TestActivity::class.java).setup()
        controller.destroy()
        // The client is a coroutine scope, and after destroy it must no longer be active.
        assertFalse(controller.get().httpClient.isActive)
    }
}
