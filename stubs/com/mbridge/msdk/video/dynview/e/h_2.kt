// Stand-in for MBridge's end-card inflation callback (the MBridge SDK isn't served here).
package com.mbridge.msdk.video.dynview.e

import com.mbridge.msdk.video.dynview.c.a_2

interface h_2 {
    fun viewInflaterFail(inflaterError: a_2)

    fun viewInflaterSuccess(inflaterResult: com.mbridge.msdk.video.dynview.a_2?)
}
