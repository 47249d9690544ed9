/*
 * Receives the outcome of inflating a dynamic end-card template for the enclosing native end-card
 * view. A failure is only logged. A success attaches the inflated root view to the owner, hands
 * part of the result to the owner, and then takes one of two paths depending on whether a
 * call-to-action view can be obtained. The owner's campaign, if any, then gets a render flag read
 * back from the owner.
 */
package com.mbridge.msdk.video.module;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.af_2;
import com.mbridge.msdk.video.dynview.c.a_2;
import com.mbridge.msdk.video.dynview.e.h_2;

final class MBridgeNativeEndCardViewInflaterListener implements h_2 {
    /**
     * Set once in the constructor; both callbacks act on this owner view.
     */
    final MBridgeNativeEndCardView outer;

    public MBridgeNativeEndCardViewInflaterListener(MBridgeNativeEndCardView mBridgeNativeEndCardView) {
        this.outer = mBridgeNativeEndCardView;
    }

    @Override
    public final void viewInflaterFail(a_2 inflaterError) {
        // Nothing is added to the owner, so its existing layout stays as it was.
        af_2.b("MBridgeBaseView", "errorMsg:" + inflaterError.b());
    }

    @Override
    public final void viewInflaterSuccess(com.mbridge.msdk.video.dynview.a_2 inflaterResult) {
        // A null result is ignored, so no view is attached and no campaign flag is set.
        if (inflaterResult != null) {
            // The same root view is then passed to the call-to-action check.
            this.outer.addView(inflaterResult.a());
            MBridgeNativeEndCardView.b(this.outer, inflaterResult.c());
            // Use the template's CTA view if it can be found, otherwise fall back
            if (this.outer.ctaViewCanGet(inflaterResult.a(), MBridgeNativeEndCardView.b(this.outer))) {
                this.outer.e = MBridgeNativeEndCardView.a(this.outer, inflaterResult.a());
                MBridgeNativeEndCardView.c(this.outer);
            } else {
                MBridgeNativeEndCardView.b(this.outer, false);
                this.outer.h_3 = false;
                MBridgeNativeEndCardView.d(this.outer);
            }
            CampaignEx campaign = this.outer.b;
            // Without a campaign the render flag is simply not recorded.
            if (campaign != null) {
                campaign.setECTemplateRenderSucc(MBridgeNativeEndCardView.b(this.outer));
            }
        }
    }
}
