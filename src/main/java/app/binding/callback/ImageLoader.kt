/*
 * Loads images into ImageViews with Coil along two paths. When url is null and videoUrl is set, a
 * shared loader with a video frame decoder draws a frame of the video. Otherwise the context's
 * Coil loader fetches url with a placeholder, optional circle crop and rounded corners, and a
 * success callback. loadImageWithDefaults fills in the rarely used arguments.
 */
package app.binding.callback

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.ImageLoader as CoilImageLoader
import coil.decode.VideoFrameDecoder
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

object ImageLoader {
    /**
     * Created on the first video request under the object's lock and reused for every later one.
     */
    private var imageLoader: CoilImageLoader? = null
    private fun createLoader(context: Context): CoilImageLoader {
        // Builds a default loader, then copies it with the VideoFrameDecoder factory added to its
        // components.
        return CoilImageLoader.Builder(context).build().newBuilder()
            .components {
                add(VideoFrameDecoder.Factory())
            }.build()
    }

    @JvmStatic
    fun loadImageInternal(
        imageView: ImageView,
        url: Any?,
        placeholder: Drawable?,
        isCircle: Boolean,
        bluer: Float?,
        error: String?,
        isSmallIcon: Boolean,
        videoUrl: String?,
        success: (() -> Unit)?
    ) {
        if (url == null && videoUrl != null) {
            val loader =
                synchronized(this) { imageLoader ?: createLoader(imageView.context.applicationContext).apply { imageLoader = this } }
            val request = ImageRequest.Builder(imageView.context).data(videoUrl)
                .target(ImageViewTarget(imageView)).videoFrameMillis(0)
            bluer?.let {
                request.transformations(
                    RoundedCornersTransformation(it, it, it, it)
                )
            }
            // A non-null error throws IllegalStateException with that message before anything is
            // enqueued.
            error?.let { throw(IllegalStateException(it)) }
            loader.enqueue(request.build())
        } else {
            val loader =
                imageView.context.imageLoader
            val build = ImageRequest.Builder(imageView.context)
                .data(url)
                .target(ImageViewTarget(imageView)).placeholder(placeholder).error(placeholder).listener(
                    onSuccess = { _, _ ->
                        success?.invoke()
                    },
                )
            if (isCircle) build.transformations(CircleCropTransformation())
            // bluer becomes the same radius on all four corners.
            bluer?.let {
                build.transformations(
                    RoundedCornersTransformation(it, it, it, it, )
                )
            }
            error?.let { throw(IllegalStateException(it)) }
            // isSmallIcon caps the request size at 50 by 50.
            if (isSmallIcon) build.size(50, 50)
            loader.enqueue(build.build())
        }
    }

    fun loadImageWithDefaults(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable? = null,
        isCircle: Boolean = false,
        bluer: Float? = null,
        success: (() -> Unit)? = null
    ) {
        // Passes null for error and videoUrl and false for isSmallIcon, so it always takes the url
        // path.
        loadImageInternal(
            imageView, url, placeholder, isCircle, bluer, null, false, null, success
        )
    }

}
