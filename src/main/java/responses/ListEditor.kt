/*
 * Static helpers for data binding and Java callers. One reads the RecyclerView inside a
 * ViewPager2. The rest set a SwipeRevealLayout's drag lock or open state, and the alias names all
 * forward to setLocked or setRevealed.
 */
package responses

import ai.raltelio.dearmate.util.widget.SwipeRevealLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/** Reaches the list a ViewPager2 shows its pages in (its only child). */
object ListEditor {
    /**
     * Casts the pager's first child, and throws ClassCastException if that child isn't a
     * RecyclerView.
     */
    @JvmStatic
    fun getRecyclerView(pager: ViewPager2): RecyclerView = pager.getChildAt(0) as RecyclerView

    /** Binding adapter of the swipe rows: a locked row can't be dragged open. */
    @JvmStatic
    fun setLocked(layout: SwipeRevealLayout, locked: Boolean) {
        layout.dragLocked = locked
    }

    /** Binding adapter of the swipe rows: opens or closes the row. */
    @JvmStatic
    fun setRevealed(layout: SwipeRevealLayout, open: Boolean) = layout.setOpened(open)

    // The same two adapters under the names the other row bindings call them by.
    @JvmStatic
    fun setSwipeLocked(layout: SwipeRevealLayout, locked: Boolean) = setLocked(layout, locked)

    @JvmStatic
    fun setLockDrag(layout: SwipeRevealLayout, locked: Boolean) = setLocked(layout, locked)

    // The comment rows pass their hidden flag here, like to setLockDrag.
    @JvmStatic
    fun setSwipeEnabled(layout: SwipeRevealLayout, locked: Boolean) = setLocked(layout, locked)

    @JvmStatic
    fun setDrawerOpened(layout: SwipeRevealLayout, open: Boolean) = setRevealed(layout, open)
}
