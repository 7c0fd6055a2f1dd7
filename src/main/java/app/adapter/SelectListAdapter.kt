/*
 * Binds mate-menu entries with the ActionViewType layout and sends a tap on a row's root to the
 * listener passed in.
 */
package app.adapter

import app.chat4.MateMenuUiModel
import android.view.View
import app.databinding.ContainerBinding as MateMenuItemBinding
import app.adapter.ActionViewType as SelectViewType
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

class SelectListAdapter(
    @JvmField
    val listener: SelectClickListener
) : BaseRecyclerViewAdapter<ListEntry>(*SelectViewType.values()) {

    fun interface SelectClickListener {
        fun onClick(item: MateMenuUiModel)
        /**
         * The default delegates to onClick, so onClick stays the single abstract method a fun
         * interface needs, and one lambda serves both calls.
         */
        fun onItemClick(item: MateMenuUiModel) = onClick(item)
    }

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not a MateMenuUiModel throws ClassCastException here.
        val member = item as MateMenuUiModel
        super.bindItem(
            holder = holder,
            item = member,
            position = position
        )
        val binding = holder.binding
        if (binding is MateMenuItemBinding) {
            // The handler is attached only when the holder's binding is a ContainerBinding; any
            // other binding leaves the row without a click handler.
            val clickListener = View.OnClickListener { listener.onClick(member) }
            binding.root.setOnClickListener(clickListener)
        } // end of onClickListener setting
    } // end of bindItem
} // end of class
