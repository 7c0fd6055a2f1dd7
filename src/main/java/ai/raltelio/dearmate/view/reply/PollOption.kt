/*
 * Routes a tap on a comment writer by isUser, ignoring mateId for users and userId for mates.
 */
package ai.raltelio.dearmate.view.reply

import data.ChatLauncher
import data.ProfileCache

/**
 * A writer's picture or name in the comment list: a user's profile opens through the view model
 * (a blocked user is offered for unblocking), a mate's chat room opens directly.
 */
class PollOption(private val activity: ReplyDetailActivity) : (Int, Long, Boolean) -> Unit {
    override fun invoke(mateId: Int, userId: Long, isUser: Boolean) {
        if (isUser) {
            activity.viewModel.getUserProfile(userId)
        } else {
            // A mate missing from ProfileCache gives null, and then the tap does nothing.
            ProfileCache.findMate(null, mateId)?.let { ChatLauncher.openChatRoom(activity, it) }
        }
    }
}
