/*
 * Logs a comment view for the avatar and content, then starts the reply detail screen for that
 * content with the fragment's context.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.reply.ReplyDetailActivity

class ReplyOpenHandler(
    private val fragment: MainFeedFragment
): (Int, Int) -> Unit {
    override fun invoke(avatarId: Int, contentId: Int) {
        ReplyDetailActivity.navigator.logCommentView(avatarId, contentId)
        ReplyDetailActivity.navigator.startForContent(contentId, fragment.requireContext())
    }
}
