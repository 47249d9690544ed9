// Stand-in for MBridge's inflation result (the MBridge SDK isn't served here): the inflated view
// a() and whether it is a dynamic template c().
package com.mbridge.msdk.video.dynview

import android.view.View

class a_2(private val view: View, private val dynamic: Boolean) {
    fun a() = view

    fun c() = dynamic
}
