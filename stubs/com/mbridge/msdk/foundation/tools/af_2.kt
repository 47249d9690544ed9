// Stand-in for MBridge's logger (the MBridge SDK isn't served here): writes to the log.
package com.mbridge.msdk.foundation.tools

import android.util.Log

object af_2 {
    @JvmStatic
    fun b(tag: String, message: String) {
        Log.d(tag, message)
    }
}
