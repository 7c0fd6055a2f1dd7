/*
 * Binds feedback-button entries in a recycler list, taking its view types from
 * FeedbackButtonViewType, and sends a tap on a row to the listener passed in. Each bind first runs
 * the base binding, then attaches a fresh click handler for that entry.
 */
package app.adapter

import app.chat4.FeedbackButtonUiModel
import android.view.View
import app.chat4.FeedbackButtonViewType
import app.databinding.BaseBinding
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

class ActionListAdapter2(
    @JvmField
    val listener: ActionClickListener
) : BaseRecyclerViewAdapter<ListEntry>(*FeedbackButtonViewType.values()) {
    fun interface ActionClickListener {
        fun onClick(item: FeedbackButtonUiModel)
    }

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // This cast throws ClassCastException if an entry in the list is not a
        // FeedbackButtonUiModel.
        val entry = item as FeedbackButtonUiModel
        super.bindItem(
            holder = holder,
            item = entry,
            position = position
        )
        val binding = holder.binding
        // The whole row root (the rating button) gets the handler.
        if (binding is BaseBinding) {
            // The lambda captures this bind's entry, so when a recycled holder is bound again its
            // handler is replaced by one for the new item.
            val clickListener = View.OnClickListener { listener.onClick(entry) }
            binding.root.setOnClickListener(clickListener)
        }
    }
}
