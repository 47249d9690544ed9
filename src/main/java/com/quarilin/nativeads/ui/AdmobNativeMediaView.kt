/*
 * RelativeLayout that owns a single MediaView, created in init at child index 0 with full width
 * and content height, and exposes it read-only. Its addView override drops every child, so
 * createMediaView calls super.addView to place the MediaView past that override.
 */
package com.quarilin.nativeads.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.MediaView

class AdmobNativeMediaView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    var mediaView: MediaView? = null
        private set

    init {
        createMediaView()
    }

    fun createMediaView() {
        if (mediaView == null) {
            mediaView = MediaView(context)
            mediaView?.id = generateViewId()
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // A plain addView call would hit the override below and drop the view.
            super.addView(mediaView, 0, params)
        }
    }

    // Children are not attached; this only makes sure the media view exists.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) return
        if (mediaView == null) {
            createMediaView()
        }
    }

}
