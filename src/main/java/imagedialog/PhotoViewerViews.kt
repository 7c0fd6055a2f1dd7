/*
 * Gives the photo dialog's binding the view names its code uses, each a plain getter over one of
 * the binding's views. Saving the capture area is forwarded to app.insets.saveLayoutAsImage with
 * the image URL and a callback that takes a nullable Uri.
 */
package imagedialog

import android.net.Uri
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.PhotoViewerBinding
import com.github.chrisbanes.photoview.PhotoView

/** The photo dialog's views under the names the dialog reads them by. */
internal val PhotoViewerBinding.waterMark: TextView get() = titleView
internal val PhotoViewerBinding.ivImage: PhotoView get() = photoView
internal val PhotoViewerBinding.captureArea: ConstraintLayout get() = rootLayout
internal val PhotoViewerBinding.ibDownload: ImageButton get() = closeButton

/** Saves this layout as a picture in the gallery (see app.insets.saveLayoutAsImage). */
internal fun ConstraintLayout.saveLayoutAsImage(imageUrl: String?, onComplete: (Uri?) -> Unit) =
    app.insets.saveLayoutAsImage(this, imageUrl, onComplete)
