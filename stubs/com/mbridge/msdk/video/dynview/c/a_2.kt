// Stand-in for MBridge's inflation error (the MBridge SDK isn't served here): b() is its message.
package com.mbridge.msdk.video.dynview.c

class a_2(private val message: String) {
    fun b() = message
}
