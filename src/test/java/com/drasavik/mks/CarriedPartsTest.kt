/*
 * Runs Robolectric checks on three things. The manifest must register exactly one messaging
 * service, and it must accept a message and a token. Both native ad views must keep one inner view
 * as their only child. Two JSON models must fill absent fields with defaults.
 */
package com.drasavik.mks

import android.content.Intent
import android.widget.TextView
import com.cynero.url_parser.impls.main_sites.linked_in.LinkedIn
import com.cynero.url_parser.impls.main_sites.linked_in.LinkedInModel
import com.downloader.framework.core.firebase.MyFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.quarilin.nativeads.ui.AdmobNativeMediaView
import com.quarilin.nativeads.ui.AdmobNativeView
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CarriedPartsTest {
    @Test
    fun messagingServiceRegisteredInTheManifestTakesAMessageAndAToken() {
        val context = RuntimeEnvironment.getApplication()
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        // single() fails unless exactly one service in this package answers the messaging action.
        val registered = context.packageManager.queryIntentServices(event, 0).single().serviceInfo.name
        assertEquals(MyFirebaseMessagingService::class.java.name, registered)
        // Any action other than NEW_TOKEN reaches onMessageReceived with the intent's extras, here
        // a body of hi; the test passes as long as the service does not throw.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, event.putExtra("body", "hi")).create().startCommand(0, 1)
        val token = Intent(FirebaseMessagingService.NEW_TOKEN).putExtra("token", "t")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, token).create().startCommand(0, 2).destroy()
    }

    @Test
    fun nativeAdViewsHoldTheirChildren() {
        val context = RuntimeEnvironment.getApplication()
        val adView = AdmobNativeView(context, null)
        adView.addView(TextView(context))
        adView.addView(TextView(context))
        // Both added text views went into the inner ad view, which stays the outer view's one
        // child.
        assertEquals(1, adView.childCount)
        assertSame(adView.nativeAdView, adView.getChildAt(0))
        assertEquals(2, adView.nativeAdView!!.childCount)

        val mediaView = AdmobNativeMediaView(context, null)
        val media = mediaView.mediaView
        mediaView.addView(TextView(context))
        assertEquals(1, mediaView.childCount)
        assertSame(media, mediaView.getChildAt(0))
    }

    @Test
    fun jsonModelsDecodeWithTheirDefaults() {
        // Only Url is given, so the other field must take its declared default, 17.
        assertEquals(LinkedInModel("a", 17), Json.decodeFromString<LinkedInModel>("""{"Url":"a"}"""))
        assertEquals(LinkedIn(null, null, null), Json.decodeFromString<LinkedIn>("{}"))
    }
}
