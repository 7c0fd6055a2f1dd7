/*
 * Adapter for the date picker's month list. It is built on the shared base adapter with every
 * DateViewType registered, and each bind attaches the row's click listener.
 */
package app.calendar.adapter

import app.calendar.ui.DateUiModel
import app.calendar.ui.DateViewType
import app.chat3.BindingClickListener
import app.ui.base.BaseRecyclerViewAdapter

/**
 * The months of the date picker. A row click reaches [listener] through the shared click
 * dispatcher (its default branch), with the row's date.
 */
class DateListAdapter(
    @JvmField val listener: OnDateClickListener
) : BaseRecyclerViewAdapter<DateUiModel>(*DateViewType.values()) {

    override fun bindItem(holder: BindingViewHolder<DateUiModel>, item: DateUiModel, position: Int) {
        // The base bind runs first. The listener is then set again on every bind, so a recycled
        // row always carries its current item.
        super.bindItem(holder, item, position)
        // Any id outside the dispatcher's own cases (0 to 11) takes its date-row branch.
        holder.binding.root.setOnClickListener(BindingClickListener(DATE_ROW_CLICK, this, item))
    }

    /**
     * Implemented by the picker's host; it receives the DateUiModel of the clicked row.
     */
    interface OnDateClickListener {
        fun onItemClick(item: DateUiModel)
    }

    private companion object {
        const val DATE_ROW_CLICK = 12
    }
}
