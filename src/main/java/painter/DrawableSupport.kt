package painter

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

/**
 * A [Handler] on the [main looper][Looper.getMainLooper], created on first use.
 */
internal val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
    // No locking: two threads racing on first use could each build a handler.
    Handler(Looper.getMainLooper())
}

/**
 * Gets the [Drawable.getIntrinsicWidth] and [Drawable.getIntrinsicHeight] as a [Size] or
 * [Size.Unspecified] if the [Drawable] has no intrinsic size.
 */
internal val Drawable.intrinsicSize: Size
    get() {
        // Either dimension negative gives Unspecified; 24 by -1 yields Unspecified, not a partial
        // size.
        return if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    }
