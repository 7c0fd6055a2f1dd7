package responses

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reaches the list a ViewPager2 shows its pages in (its only child). */
object ListEditor {
    @JvmStatic
    fun getRecyclerView(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView
}
