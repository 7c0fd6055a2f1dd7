package profile.adapter

import app.databinding.HeaderBinding
import app.ui.base.BaseRecyclerViewAdapter
import p2.CommentUiModel

class ProfileAccountAdapter(
    private val listener: ProfileAccountListener
) :
    BaseRecyclerViewAdapter<CommentUiModel>(
        *ProfileAccountItemType.values()
    ) {

    override fun bindItem(
        holder: BindingViewHolder<CommentUiModel>,
        item: CommentUiModel,
        position: Int
    ) {
        // The base binding runs first, then the click listeners are attached.
        super.bindItem(holder, item, position)

        holder.binding.run {
            // Bindings of any other layout get no listeners. The return leaves bindItem after the
            // base binding.
            if (this !is HeaderBinding) return

            // The image and the name both report a profile click.
            profileImage.setOnClickListener {
                listener.onProfileClick(item)
            }
            profileName.setOnClickListener {
                listener.onProfileClick(item)
            }
            logoutButton.setOnClickListener {
                listener.onLogoutClick(item)
            }
            deleteButton.setOnClickListener {
                listener.onDeleteClick(item)
            }
        }
    }

    interface ProfileAccountListener {
        fun onProfileClick(item: CommentUiModel)
        fun onLogoutClick(item: CommentUiModel)
        fun onDeleteClick(item: CommentUiModel)
    }
}

// The row's views by what they do (the binding names them by position): the writer's picture and
// name open the writer's profile, the like icon likes, the dislike count dislikes.
private val HeaderBinding.profileImage get() = avatar
private val HeaderBinding.profileName get() = likeText
private val HeaderBinding.logoutButton get() = menuButton
private val HeaderBinding.deleteButton get() = timeText
