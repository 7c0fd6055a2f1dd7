/*
 * Handles the actions of the comment list on the profile screen. Like and unlike each log an
 * analytics event with the item's current flag. Each then launches the matching update in the
 * activity's view model scope, with that view model's errorHandler. For a comment written by a
 * user, onRemove loads that user's profile. For a comment written by a mate, it opens a chat room
 * with the mate from the cache.
 */
package ai.raltelio.dearmate.view.profile

import profile.MateListAdapter
import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import data.ChatLauncher
import data.ProfileCache
import kotlinx.coroutines.launch
import app.model.ChatRole
import app.profiledetail.updateCommentLike
import app.profiledetail.updateCommentUnlike
import app.profiledetail.getUserProfile
import ui.model.CommentUiModel

class ProfileItemActionListener(
    private val activity: ProfileDetailActivity
) : MateListAdapter.MateActionListener {
    override fun onSelect(item: CommentUiModel) {
        AnalyticsEvents.logProfileGuestLike(item.userId, item.isLike)
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(
            viewModel.errorHandler, block = { viewModel.updateCommentLike(item) }
        )
    }

    override fun onDismiss(item: CommentUiModel) {
        AnalyticsEvents.logProfileGuestHate(item.userId, item.isUnlike)
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(
            viewModel.errorHandler, block = { viewModel.updateCommentUnlike(item) }
        )
    }

    override fun onRemove(item: CommentUiModel) {
        when (item.publisherType) {
            ChatRole.USER -> {
                val viewModel = activity.viewModel
                // This launch has no errorHandler, unlike the like and unlike paths.
                viewModel.viewModelScope.launch { viewModel.getUserProfile(item.userId) }
            }
            ChatRole.MATE -> {
                // A missing mateId becomes -1 before the cache lookup.
                val mateId = item.mateId ?: -1
                val chatBot = ProfileCache.findOrigin(null, mateId)
                // If the cache has no match, nothing happens.
                if (chatBot != null) {
                    ChatLauncher.openChatRoom(activity, chatBot)
                }
            }
        }
    }
}
