/*
 * Checks how the end-card inflater listener handles results. A template with a CTA is added and
 * marked rendered. One without a CTA is marked failed. A null result changes nothing, and a
 * failure is logged under MBridgeBaseView.
 */
package com.mbridge.msdk.video.module

import android.widget.FrameLayout
import android.widget.TextView
import com.mbridge.msdk.foundation.entity.CampaignEx
import com.mbridge.msdk.video.dynview.a_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MBridgeNativeEndCardViewInflaterListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Records the last render flag; null means the listener never reported one.
     */
    private class Campaign : CampaignEx() {
        var rendered: Boolean? = null
        override fun setECTemplateRenderSucc(succeeded: Boolean) {
            rendered = succeeded
        }
    }

    private fun endCard() = MBridgeNativeEndCardView(context).apply { b = Campaign() }

    /**
     * The end card finds its CTA as the view tagged cta, so withCta decides which path the
     * listener takes.
     */
    private fun template(withCta: Boolean) = FrameLayout(context).apply {
        if (withCta) addView(TextView(context).apply { tag = "cta" })
    }

    @Test
    fun successFallbackNullAndFailure() {
        val found = endCard()
        val withCta = template(true)
        MBridgeNativeEndCardViewInflaterListener(found).viewInflaterSuccess(a_2(withCta, true))
        assertSame(withCta, found.getChildAt(0))
        assertSame(withCta.getChildAt(0), found.e)
        assertEquals(true, (found.b as Campaign).rendered)

        val fallback = endCard()
        MBridgeNativeEndCardViewInflaterListener(fallback).viewInflaterSuccess(a_2(template(false), true))
        assertEquals(1, fallback.childCount)
        // Without a CTA, the end card still holds one child, h_3 drops from its default of true,
        // and the render flag is false.
        assertFalse(fallback.h_3)
        assertEquals(false, (fallback.b as Campaign).rendered)

        val ignored = endCard()
        MBridgeNativeEndCardViewInflaterListener(ignored).viewInflaterSuccess(null)
        assertEquals(0, ignored.childCount)
        assertNull((ignored.b as Campaign).rendered)

        MBridgeNativeEndCardViewInflaterListener(ignored).viewInflaterFail(com.mbridge.msdk.video.dynview.c.a_2("boom"))
        // The logged text is errorMsg: followed by the error's message, and it must be the only
        // log under that tag in this test.
        assertEquals("errorMsg:boom", ShadowLog.getLogsForTag("MBridgeBaseView").single().msg)
    }
}
