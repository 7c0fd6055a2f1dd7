package app.binding.callback

import androidx.viewpager2.widget.ViewPager2
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

/**
 * Does nothing unless the adapter is a BaseRecyclerViewAdapter, and the cast to T is unchecked.
 * Null items (a binding without its model yet) clear the pages.
 */
fun <T : ListEntry> ViewPager2.submitList(items: List<T>?) {
    (adapter as? BaseRecyclerViewAdapter<T>)?.submitList(items)
}
