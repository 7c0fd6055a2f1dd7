/*
 * Swaps the action button and title visibility on each pager scroll, treating the page whose
 * position plus one equals the feature count as the last one.
 */
package app.onboard.guide

import androidx.viewpager2.widget.ViewPager2

//마지막 페이지에서만 시작 버튼 표시, 그 외에는 건너뛰기 표시
class GuidePageChangeListener(
    private val fragment: GuideDialogFragment
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val binding = fragment.requiredBinding

        // With three items, position 2 is last; positions 0 and 1 take the else branch.
        if (position + 1 == fragment.featureItemsLazy.value.size) {
            binding.actionButton.setVisibility(0)
            binding.title.setVisibility(4)
        } else {
            binding.actionButton.setVisibility(8)
            binding.title.setVisibility(0)
        }
    }
}
