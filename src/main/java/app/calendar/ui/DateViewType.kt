/*
 * Supplies the date picker's single row layout and its view type number.
 */
package app.calendar.ui

import ai.raltelio.dearmate.R
import app.ui.base.ViewType

/**
 * The month rows of the date picker.
 */
enum class DateViewType(private val layoutId: Int) : ViewType {
    ITEM(R.layout.item_date_bottom);

    override fun getLayoutId(): Int = layoutId

    /**
     * The ordinal is the view type, so ITEM is 0.
     */
    override fun getItemViewType(): Int = ordinal
}
