// Stand-in for MBridge's native end card (the MBridge SDK isn't served here): a FrameLayout that
// keeps its campaign, CTA view and template-render flag; the template's CTA is the view tagged
// "cta". It renders no end card of its own.
package com.mbridge.msdk.video.module

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.mbridge.msdk.foundation.entity.CampaignEx

class MBridgeNativeEndCardView(context: Context) : FrameLayout(context) {
    @JvmField var b: CampaignEx? = null
    @JvmField var e: View? = null
    @JvmField var h_3 = true
    private var templateRendered = false

    fun ctaViewCanGet(view: View, dynamic: Boolean) = dynamic && a(this, view) != null

    companion object {
        @JvmStatic fun a(outer: MBridgeNativeEndCardView, view: View): View? = view.findViewWithTag("cta")

        @JvmStatic fun b(outer: MBridgeNativeEndCardView) = outer.templateRendered

        @JvmStatic fun b(outer: MBridgeNativeEndCardView, flag: Boolean) {
            outer.templateRendered = flag
        }

        @JvmStatic fun c(outer: MBridgeNativeEndCardView) {
        }

        @JvmStatic fun d(outer: MBridgeNativeEndCardView) {
        }
    }
}
