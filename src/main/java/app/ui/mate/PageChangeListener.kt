/*
 * Keeps a row's arrow buttons and page counter in step with its image pager as the pager scrolls.
 */
package app.ui.mate

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PagerBinding
import ui.mate.MateContentUiModel

class PageChangeListener(
    private val binding: ViewDataBinding,
    private val item: MateContentUiModel
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only PagerBinding rows are expected, and any other binding makes this cast throw.
        val targetBinding = binding as PagerBinding

        // Branches are checked in order, so position 0 wins even when it is also the last page.
        // With 3 images, position 0 shows only the right arrow, position 2 shows only the left
        // arrow, and position 1 shows both.
        when (position) {
            0 -> {
                targetBinding.ibRight.visibility = View.VISIBLE
                targetBinding.ibLeft.visibility = View.GONE
            }
            item.images.size - 1 -> {
                targetBinding.ibRight.visibility = View.GONE
                targetBinding.ibLeft.visibility = View.VISIBLE
            }
            else -> {
                targetBinding.ibRight.visibility = View.VISIBLE
                targetBinding.ibLeft.visibility = View.VISIBLE
            }
        }
        // The position is zero-based, so position 2 of 5 images reads 3/5.
        targetBinding.placeView.text = (position + 1).toString() + "/" + item.images.size
    }
}
