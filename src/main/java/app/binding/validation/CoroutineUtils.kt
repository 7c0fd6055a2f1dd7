/*
 * Static helpers that Java can call through @JvmStatic: dp-to-pixel conversion using the system
 * display density, a share chooser for one image, a null check on a provided value, and an
 * executor shutdown test.
 */
package app.binding.validation

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import java.util.concurrent.ExecutorService

/** Small helpers the app reaches under this one name: dp conversion, image sharing, checks. */
object CoroutineUtils {

    /** [dp] in pixels of the device's display. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** Offers the image at [uri] to the apps that can share an image. */
    @JvmStatic
    fun shareImage(context: Context, uri: Uri) {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            // Grants the receiving app temporary read access to the uri.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // NEW_TASK lets the chooser start even when the context is not an activity.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A provided value must not be null. */
    @JvmStatic
    fun <T> ensureResult(value: T?): T =
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }

    /** An executor still takes work while it isn't shut down. */
    @JvmStatic
    fun isActive(executor: ExecutorService): Boolean = !executor.isShutdown
}

/**
 * Extension form of the conversion; for example, 8.dpToPx() on a display of density 2.0 gives
 * 16.0f.
 */
fun Int.dpToPx(): Float = CoroutineUtils.dpToPx(this)
