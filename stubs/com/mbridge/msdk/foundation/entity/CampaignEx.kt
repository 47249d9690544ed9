// Stand-in for MBridge's campaign (the MBridge SDK isn't served here): keeps the end card's
// template-render flag.
package com.mbridge.msdk.foundation.entity

open class CampaignEx {
    private var ecTemplateRenderSucc = false

    open fun setECTemplateRenderSucc(succeeded: Boolean) {
        ecTemplateRenderSucc = succeeded
    }
}
