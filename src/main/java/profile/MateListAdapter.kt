/*
 * Binds comment rows. Each entry is cast to CommentUiModel and bound by the base adapter, then for
 * a BaseFooterBinding four views get click handlers that pass the comment to the listener. Icon
 * and time select it, the close button removes it, and the subtitle dismisses it.
 */
package profile

import ai.raltelio.dearmate.view.profile.ProfileItemActionListener

import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.databinding.BaseFooterBinding
import ui.model.CommentUiModel

class MateListAdapter constructor(
    listener: ProfileItemActionListener
) : BaseRecyclerViewAdapter<ListEntry>(
    *MateItemType.values()
) {

    val listener: MateActionListener = listener

    override fun bindItem(holder: BaseRecyclerViewAdapter.BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not a CommentUiModel throws here.
        val comment = (item as CommentUiModel)
        super.bindItem(holder, comment, position)

        when (val binding = holder.binding) {
            is BaseFooterBinding -> {
                binding.iconView.setOnClickListener {
                    listener.onSelect(comment)
                }

                binding.timeView.setOnClickListener {
                    listener.onSelect(comment)
                }

                binding.closeButton.setOnClickListener {
                    listener.onRemove(comment)
                }

                binding.subtitleView.setOnClickListener {
                    listener.onDismiss(comment)
                }
            }
        }

    }

    /**
     * Each callback gets the comment captured when its row was last bound.
     */
    interface MateActionListener {
        fun onSelect(item: CommentUiModel)
        fun onRemove(item: CommentUiModel)
        fun onDismiss(item: CommentUiModel)
    }
}
