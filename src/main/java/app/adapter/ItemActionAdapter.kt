/*
 * Binds emoji-menu entries with ItemViewType2's layout and reports a tap on a row's root to the
 * optional listener property.
 */
package app.adapter

import app.chat4.EmojiMenuUiModel
import android.view.View
import app.databinding.SettingsItemBinding2
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry

class ItemActionAdapter : BaseRecyclerViewAdapter<ListEntry>(*ItemViewType2.values()){

    fun interface ItemActionListener {
        fun onClick(item: EmojiMenuUiModel)
    }

    /**
     * This can be set or replaced after binding, because the click lambda reads it at tap time.
     * While it is null, taps do nothing.
     */
    var listener: ItemActionListener? = null

    override fun bindItem(holder: BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not an EmojiMenuUiModel throws ClassCastException here.
        val emj = item as EmojiMenuUiModel
        super.bindItem(holder = holder,item = emj,position = position)

        val binding = holder.binding
        if(binding is SettingsItemBinding2){
            val clickListener = View.OnClickListener { listener?.onClick(emj) }
            binding.root.setOnClickListener(clickListener)
        }
    }
}
