// Stand-ins for Google Mobile Ads' native-ad views (play-services-ads isn't served here): plain FrameLayouts.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.widget.FrameLayout

class NativeAdView(context: Context) : FrameLayout(context)

class MediaView(context: Context) : FrameLayout(context)
