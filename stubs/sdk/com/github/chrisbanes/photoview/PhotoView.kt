// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served by any registry here): the image view that the
// photo viewer layouts show. Only what the app's code uses: an ImageView that layouts can inflate.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Unlike PhotoView, this never zooms or pans.
 */
class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
