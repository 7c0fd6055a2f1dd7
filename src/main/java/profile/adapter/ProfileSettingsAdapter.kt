/*
 * Binds follower rows through the base adapter, then routes each row's taps to a listener. Tapping
 * the row calls onSettingsClick, and tapping actionButton calls onNotificationClick, each with
 * that row's FollowerUiModel.
 */
package profile.adapter

import app.databinding.CardActionBinding
import app.ui.base.BaseRecyclerViewAdapter
import p2.FollowerUiModel

class ProfileSettingsAdapter(
    private val listener: ProfileSettingsListener
) :
    BaseRecyclerViewAdapter<FollowerUiModel>(*ProfileSettingsItemType.values()) {

    override fun bindItem(
        holder: BindingViewHolder<FollowerUiModel>,
        item: FollowerUiModel,
        position: Int
    ) {
        // Runs the base binding first, so the listeners are attached to a holder that already
        // shows this item.
        super.bindItem(holder, item, position)

        holder.binding.run {
            // Rows whose binding is not a CardActionBinding keep their default views and get no
            // click handlers.
            if (this !is CardActionBinding) return

            settingsButton.setOnClickListener {
                listener.onSettingsClick(item)
            }
            actionButton.setOnClickListener {
                listener.onNotificationClick(item)
            }
        }
    }

    interface ProfileSettingsListener {
        fun onSettingsClick(item: FollowerUiModel)
        fun onNotificationClick(item: FollowerUiModel)
    }
}

// Tapping the followed mate's row starts the chat selection; its button opens the mate's profile.
private val CardActionBinding.settingsButton get() = root
