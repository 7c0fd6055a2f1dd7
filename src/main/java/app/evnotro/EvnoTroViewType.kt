/*
 * Two row layouts whose view types are their ordinals, HEADER 0 and COMMENT 1; reordering the
 * constants swaps those integers.
 */
package app.evnotro

import ai.raltelio.dearmate.R
import androidx.annotation.LayoutRes
import app.ui.base.ViewType

enum class EvnoTroViewType(@LayoutRes val layoutRes: Int) : ViewType {

    HEADER(R.layout.item_today_answer_header),
    COMMENT(R.layout.item_today_answer_comment),

    ;

    val viewType: Int = this.ordinal

    override fun getItemViewType(): Int = viewType

    override fun getLayoutId(): Int = layoutRes

}
