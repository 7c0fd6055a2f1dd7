/*
 * Keeps a card's arrows and page counter in step with its inner pager while pages scroll.
 */
package app.pager2

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import app.content.model.ContentUiModel
import app.databinding.PagerItemBinding

class PagerPageChangeListener(private val binding: ViewDataBinding, private val item: ContentUiModel) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Throws if the binding is not a PagerItemBinding; after this line, binding is smart-cast
        // for the rest of the method.
        binding as PagerItemBinding
        // With three images, position 0 shows only the right arrow, position 2 shows only the
        // left, and position 1 shows both.
        if (position == 0) {
            binding.ibRight.visibility = View.VISIBLE
            binding.ibLeft.visibility = View.GONE
        } else if (position == item.images.size - 1) {
            binding.ibRight.visibility = View.GONE
            binding.ibLeft.visibility = View.VISIBLE
        } else {
            binding.ibRight.visibility = View.VISIBLE
            binding.ibLeft.visibility = View.VISIBLE
        }
        // Position is zero-based, so position 1 of 3 shows "2/3".
        binding.mStat2.text = "${position + 1}/${item.images.size}"
    }
}
