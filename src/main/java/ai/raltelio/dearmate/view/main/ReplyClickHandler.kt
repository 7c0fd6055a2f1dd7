/*
 * On a reply click, logs a comment view for the content and target, then opens the reply detail
 * screen for that content.
 */
package ai.raltelio.dearmate.view.main

import ai.raltelio.dearmate.view.reply.ReplyDetailActivity

class ReplyClickHandler(
    private val activity: NewChatBotProfileActivity
) : Function2<Int, Int, Unit> {
    override fun invoke(targetGuid: Int, contentId: Int) {
        ReplyDetailActivity.navigator.run {
            logCommentView(contentId, targetGuid)
            startForContent(contentId, activity)
        }
    }
}
