/*
 * Sets horizontal item margins in a RecyclerView: 20dp on the outer side of the first and last
 * items, and 12dp on every other side.
 */
package app.chat3

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.validation.CoroutineUtils

class MessageSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // This is an adapter position, not a child index, so each margin stays with its item while
        // the list scrolls.
        val index = parent.getChildAdapterPosition(view)
        val lastIndex = state.itemCount - 1
        val isLast = lastIndex == index

        // The first-item case is checked before the last-item case, so a single item (index 0,
        // lastIndex 0) gets 20dp on the left and 12dp on the right.
        if (index == 0) {
            outRect.left = CoroutineUtils.dpToPx(20).toInt()
            outRect.right = CoroutineUtils.dpToPx(12).toInt()
        } else if (isLast) {
            outRect.left = CoroutineUtils.dpToPx(12).toInt()
            outRect.right = CoroutineUtils.dpToPx(20).toInt()
        } else {
            outRect.left = CoroutineUtils.dpToPx(12).toInt()
            outRect.right = CoroutineUtils.dpToPx(12).toInt()
        }
    }
}
