package com.quarilin.adsmain.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The splash's ad slot. */
class AdsUiWidget(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
