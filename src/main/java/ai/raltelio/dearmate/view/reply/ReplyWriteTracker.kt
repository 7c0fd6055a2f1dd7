/*
 * Logs an analytics reply-write event that pairs the parent comment's origin with the content's
 * origin. For each it sends the name plus category and banner titles found in ProfileCache, along
 * with the content id from the view model state, or 0.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents
import data.ProfileCache
import app.model.ChatBot.BasicChatBot
import kotlin.jvm.functions.Function2

class ReplyWriteTracker(private val model: ReplyDetailViewModel) : Function2<BasicChatBot, BasicChatBot, Unit> {
    override fun invoke(contentOrigin: BasicChatBot, parentCommnetOrigin: BasicChatBot){
        val content = model.state.value.contentInfo
        val contentId = content?.id?:0

        AnalyticsEvents.logReplyWrite(
            contentId,
            parentCommnetOrigin.name,
            parentCommnetOrigin.let { ProfileCache.findItem(it.categoryId)?.title }?:"",
            parentCommnetOrigin.let { ProfileCache.findBanner(it.subCategoryId?:0)?.title?:"" },
            contentOrigin.name,
            contentOrigin.let { ProfileCache.findItem(it.categoryId)?.title }?:"",
            contentOrigin.let { ProfileCache.findBanner(it.subCategoryId?:0)?.title },
        )
    }
}
