/*
 * Binds follower rows. Each entry is cast to FollowerUiModel and bound by the base adapter. For an
 * ActionItemBinding, a tap on the whole row selects the follower and the confirm button dismisses
 * it, both through the listener.
 */
package profile

import ai.raltelio.dearmate.view.profile.MateClickListener

import app.ui.base.BaseRecyclerViewAdapter
import app.ui.base.ListEntry
import app.databinding.ActionItemBinding
import ui.model.FollowerUiModel

class ProfileListAdapter constructor(
    listener: MateClickListener
) : BaseRecyclerViewAdapter<ListEntry>(
    *ProfileItemType.values()
) {

    val listener: ProfileActionListener = listener

    override fun bindItem(holder: BaseRecyclerViewAdapter.BindingViewHolder<ListEntry>, item: ListEntry, position: Int) {
        // Any entry that is not a FollowerUiModel throws here.
        val user = (item as FollowerUiModel)
        super.bindItem(holder, user, position)

        when (val binding = holder.binding) {
            is ActionItemBinding -> {
                binding.root.setOnClickListener {
                    listener.onSelect(user)
                }

                binding.confirmButton.setOnClickListener {
                    listener.onDismiss(user)
                }
            }
        }

    }

    interface ProfileActionListener {
        fun onSelect(item: FollowerUiModel)
        fun onDismiss(item: FollowerUiModel)
    }
}
