/*
 * Shows a test screen with one button and one text field, bound by hand after checking that both
 * exist. A click handler is attached to the button. The activity owns a Ktor HTTP client that is
 * made at construction and closed in onDestroy.
 */
package com.drasavik.mks.ui.actvities.test

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import clicks.ClickHandler
import com.drasavik.mks.R
import databinding.TestBinding
import edgetoedge.BarStyle
import edgetoedge.DarkModeCheck
import edgetoedge.SystemBars
import insets.InsetsListener
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import network.ClientConfig
import viewbinding.ViewFinder

class TestActivity : AppCompatActivity() {
    lateinit var binding: TestBinding
    val httpClient: HttpClient

    /**
     * Runs at construction, before onCreate, so the client exists for the whole life of the
     * activity; ClientConfig supplies the client's configuration block.
     */
    init {
        httpClient = HttpClient(OkHttp, ClientConfig(8))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SystemBars.enable(this, BarStyle(0, 0, 1, DarkModeCheck.DEFAULT))

        // Binds the test layout by hand; a missing required child view ends in an exception.
        val view = layoutInflater.inflate(R.layout.activity_test, null, false)
        // missingId tracks the check about to run. If btn_test is found but et_test is not, the
        // exception names et_test.
        var missingId = R.id.btn_test
        val button = ViewFinder.findChild(view, R.id.btn_test) as Button?
        if (button != null) {
            missingId = R.id.et_test
            val editText = ViewFinder.findChild(view, R.id.et_test) as EditText?
            if (editText != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                val root = view as LinearLayout
                val testBinding = TestBinding()
                testBinding.button = button
                testBinding.editText = editText
                binding = testBinding
                setContentView(root)

                // Placed after setContentView, because R.id.main is looked up in the content set
                // there.
                ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main), InsetsListener(1))

                (binding.button as Button).setOnClickListener(ClickHandler(this, 6))
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        // Closes the client before the superclass teardown, releasing the client created in init.
        httpClient.close()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
