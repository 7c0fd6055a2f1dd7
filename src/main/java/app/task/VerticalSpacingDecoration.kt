package app.task

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 아이템 간 수직 간격을 추가하는 RecyclerView Decoration
 * @param spacing 상하 간격 (픽셀)
 */
class VerticalSpacingDecoration(@JvmField val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Both edges are padded, so adjacent items sit 2 × spacing apart. Example: spacing 8 gives
        // a 16 px gap.
        outRect.bottom = spacing
        outRect.top = spacing
    }
}
