/*
 * Extension properties that hand out PagerBinding's views under the adapter's names; each getter
 * only returns the underlying view and keeps no state.
 */
package app.ui.mate

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding

/**
 * A mate content card's views under the names the adapter reads them by: the picture pager with
 * its two arrows, and the card's tappable parts.
 */
internal val PagerBinding.vpContent: ViewPager2 get() = pager
/**
 * The arrows read the binding's favoriteButton and shareButton, so renaming those layout ids means
 * changing these getters too.
 */
internal val PagerBinding.ibLeft: ImageButton get() = favoriteButton
internal val PagerBinding.ibRight: ImageButton get() = shareButton
internal val PagerBinding.pagerBinding: View get() = root
internal val PagerBinding.displayNameText: TextView get() = titleView
internal val PagerBinding.contentArea: TextView get() = descriptionView
internal val PagerBinding.reportButton: TextView get() = labelView
