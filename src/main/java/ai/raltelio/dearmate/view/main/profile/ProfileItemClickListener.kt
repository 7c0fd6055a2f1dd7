/*
 * Handles taps on the comment list: the two comment actions run an unlike or like update through
 * the fragment's view model, and a profile tap branches on who published the comment.
 */
package ai.raltelio.dearmate.view.main.profile

import androidx.lifecycle.viewModelScope
import app.model.ChatRole
import app.profile.CommentLikeUpdater
import app.profile.CommentUnlikeUpdater
import app.profile.UserProfileLoader
import data.ChatLauncher
import data.ProfileCache
import kotlinx.coroutines.launch
import profile.adapter.ProfileAccountAdapter
import p2.CommentUiModel

class ProfileItemClickListener(
    private val fragment: MainProfileFragment,
) : ProfileAccountAdapter.ProfileAccountListener {

    /**
     * Despite the callback name, this runs the unlike updater, while onLogoutClick below runs the
     * like updater.
     */
    override fun onDeleteClick(comment: CommentUiModel) {
        fragment.viewModel.launchWithHandler {
            CommentUnlikeUpdater(fragment.viewModel, comment).update()
        }
    }

    override fun onLogoutClick(comment: CommentUiModel) {
        fragment.viewModel.launchWithHandler {
            CommentLikeUpdater(fragment.viewModel, comment).update()
        }
    }

    override fun onProfileClick(comment: CommentUiModel) {
        when (comment.publisherType) {
            ChatRole.USER -> {
                // The user profile load is launched in viewModelScope, so it keeps running even if
                // the fragment's view goes away.
                fragment.viewModel.viewModelScope.launch {
                    UserProfileLoader(comment.userId, fragment.viewModel).load()
                }
            }

            ChatRole.MATE -> {
                val c = fragment.requireContext()
                // A missing mateId becomes -1 before the cache lookup; if findChatBot returns
                // null, the tap does nothing.
                val mateId = comment.mateId ?: -1
                val chatBot = ProfileCache.findChatBot(null, mateId)
                if (chatBot != null) {
                    ChatLauncher.openChatRoom(c, chatBot)
                }
            }

            else -> {}
        }
    }

}
