/*
 * A single view type; its layout id and its enum ordinal, here 0, are what the shared list adapter
 * reads.
 */
package app.ui.viewtype

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/**
 * The mate chips of the question request.
 */
enum class MateChipViewType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_chip_mate);

    override fun getLayoutId(): Int = layoutId

    override fun getItemViewType(): Int = ordinal
}
