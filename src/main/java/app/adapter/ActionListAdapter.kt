/*
 * Shows QuickReplyUiModel entries using the view types from QuickReplyViewType and reports taps
 * through a fun interface.
 */
package app.adapter

import app.chat4.QuickReplyUiModel
import app.chat4.QuickReplyViewType
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

/**
 * The chat's quick replies, in the row above the input; a tap on a reply goes to [clickListener].
 */
class ActionListAdapter(
    @JvmField val clickListener: OnItemClickListener
) : BaseRecyclerViewAdapter<ListEntry>(*QuickReplyViewType.values()) {

    fun interface OnItemClickListener {
        fun onItemClick(data: QuickReplyUiModel)
    }

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Throws ClassCastException for any entry that is not a QuickReplyUiModel.
        val reply = item as QuickReplyUiModel
        // The base adapter does the binding; this override only adds the click handler.
        super.bindItem(holder = holder, item = reply, position = position)
        // Set on every bind, replacing the handler left from the row's previous entry, so a
        // recycled row reports its current reply.
        holder.binding.root.setOnClickListener { clickListener.onItemClick(reply) }
    }
}
