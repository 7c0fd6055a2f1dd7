/*
 * Logs an analytics comment-write event for a chatbot id. The event carries the content id from
 * the view model state, or 0 without content, and the origin's name plus category and banner
 * titles resolved through ProfileCache.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents
import data.ProfileCache
import app.model.ChatBot.BasicChatBot
import kotlin.jvm.functions.Function2

class CommentWriteTracker(private val model: ReplyDetailViewModel) : Function2<Int, BasicChatBot, Unit> {
    override fun invoke(chatBotId: Int, chatBot: BasicChatBot) {
        // Nothing is logged when ProfileCache has no origin for the id.
        ProfileCache.findOriginOf(chatBotId)?.let { origin ->

            val content = model.state.value.contentInfo
            val contentId = content?.id?:0

            AnalyticsEvents.logCommentWrite(
                contentId,
                origin.name,
                ProfileCache.findItem(origin.categoryId)?.title?:"",
                ProfileCache.findBanner(origin.subCategoryId?:0)?.title
            )
        }
    }
}
