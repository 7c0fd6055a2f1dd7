/*
 * Keeps a post card's arrows and page counter in step with its inner pager. It updates on every
 * scroll event, using the page ViewPager2 reports at the left edge.
 */
package ui.pager

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PostDetailBinding
import app.result.model.ResultContentUiModel

class PageIndicatorListener(
    val binding: ViewDataBinding,
    val item: ResultContentUiModel,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        val view = binding as PostDetailBinding
        when {
            // With 4 images, position 0 shows only the right arrow, 1 and 2 show both, and 3 shows
            // only the left.
            position == 0 -> {
                view.ibRight.visibility = View.VISIBLE
                view.ibLeft.visibility = View.GONE
            }
            position == item.images.size - 1 -> {
                view.ibRight.visibility = View.GONE
                view.ibLeft.visibility = View.VISIBLE
            }
            else -> {
                view.ibRight.visibility = View.VISIBLE
                view.ibLeft.visibility = View.VISIBLE
            }
        }
        // The counter is one-based: position 2 of 4 shows 3/4.
        view.pageCountText.text = "${position + 1}/${item.images.size}"
    }
}
