package callbacks

import android.content.Context
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.content.ContextCompat
import com.airbnb.lottie.value.LottieValueCallback
import com.drasavik.mks.R

/** Tints the whole animation in the app's splash colour. */
class ColorFilterCallback(context: Context, action: Int) : LottieValueCallback<ColorFilter>(
    PorterDuffColorFilter(ContextCompat.getColor(context, R.color.splash_animation), PorterDuff.Mode.SRC_ATOP)
)
