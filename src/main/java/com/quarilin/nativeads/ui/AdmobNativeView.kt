/*
 * RelativeLayout that makes a NativeAdView when the first child arrives and places that and every
 * later child inside it. Children declared in layout XML therefore end up wrapped by the
 * NativeAdView.
 */
package com.quarilin.nativeads.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.gms.ads.nativead.NativeAdView

class AdmobNativeView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs, 0) {

    var nativeAdView: NativeAdView? = null
        private set

    // Children are placed inside a lazily created NativeAdView.
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) return
        if (nativeAdView == null) {
            nativeAdView = NativeAdView(context)
            nativeAdView?.id = generateViewId()
            // The first child's index and params are applied to the NativeAdView itself.
            super.addView(nativeAdView, index, params)
        }
        // Added without the passed params, which are otherwise ignored.
        nativeAdView?.addView(child)
    }

}
