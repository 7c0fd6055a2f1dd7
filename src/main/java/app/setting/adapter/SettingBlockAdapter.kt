/*
 * Recycler adapter for blocked avatars: the base adapter binds each row, then a tap on the row's
 * title sends that row's AvatarInfo to the listener given at construction.
 */
package app.setting.adapter

import ai.raltelio.dearmate.view.setting.block.UnblockConfirmListener
import app.avatar.AvatarInfo
import app.databinding.BaseItemBinding
import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.BaseRecyclerViewAdapter.BindingViewHolder
import app.ui.base.ListEntry

class SettingBlockAdapter(
    listener: UnblockConfirmListener
) : BaseRecyclerViewAdapter<AvatarInfo>(*SettingBlockViewType.values()) {

    interface ItemClickListener {
        fun onItemClick(item: AvatarInfo)
    }

    /**
     * The UnblockConfirmListener argument is stored as an ItemClickListener, so it must implement
     * that interface.
     */
    private val _listener: ItemClickListener = listener

    override fun bindItem(holder: BindingViewHolder<AvatarInfo>, item: AvatarInfo, position: Int) {
        val avatarInfo = item
        // Base binding runs first; the tap handler is added only when the binding is a
        // BaseItemBinding.
        super.bindItem(holder, avatarInfo, position)
        (holder.binding as? BaseItemBinding)?.let { binding ->
            binding.titleView.setOnClickListener { _listener.onItemClick(avatarInfo) }
        }
    }

}
