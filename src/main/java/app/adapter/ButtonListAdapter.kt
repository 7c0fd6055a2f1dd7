/*
 * Binds quick-reply entries and sends a tap on each row's label to the ClickListener passed in.
 * ClickForwarderA and ClickForwarderB are such listeners, which pass the tap on to
 * ChatMessageAdapter.
 */
package app.adapter

import app.chat4.QuickReplyUiModel
import android.view.View
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.databinding.ItemTextBinding

class ButtonListAdapter(
    val listener: ClickListener
) : BaseRecyclerViewAdapter<ListEntry>(*ButtonViewType.values()) {

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not a QuickReplyUiModel throws ClassCastException here.
        val reply = item as QuickReplyUiModel
        super.bindItem(
            holder = holder,
            item = reply,
            position = position
        )
        val binding = holder.binding
        if (binding is ItemTextBinding) {
            val clickListener = View.OnClickListener { listener.onClick(reply) }
            // Only the label view takes taps here, not the row root as in the other adapters.
            binding.label.setOnClickListener(clickListener)
        }
    }

    fun interface ClickListener {
        fun onClick(item: QuickReplyUiModel)
    }
}
