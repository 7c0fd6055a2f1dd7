/*
 * Deletes a chat room through the view model's use case and then logs a deletion analytics event.
 * The event is logged only when ProfileCache finds an origin for itemId. Because deletion runs
 * first, nothing is logged if the use case throws.
 */
package app.chat

import ai.raltelio.dearmate.view.main.chat.MainChatViewModel
import analytics.AnalyticsEvents
import app.task.groupName as resolveLabel
import data.ProfileCache
import kotlinx.coroutines.CoroutineScope

class DeleteChatRoomJob(
    private val viewModel: MainChatViewModel,
    private val channelUrl: String,
    private val itemId: Int,
    private val userId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        viewModel.deleteChatRoomUseCase(channelUrl)

        ProfileCache.findOriginOf(itemId)?.let { bot ->
            val characterName = bot.name
            val category = ProfileCache.findItem(bot.categoryId)
            // A missing category gives an empty category name instead of failing the event.
            val categoryName = category?.title.orEmpty()
            val user = resolveLabel(bot, userId)
            val language = bot.language.languageCode
            // A null subCategoryId is looked up as banner 0, and an unknown banner leaves
            // subCategory null.
            val subCategory = ProfileCache.findBanner(bot.subCategoryId ?: 0)?.title
            AnalyticsEvents.logChatRoomDelete(
                mateName = characterName,
                category = categoryName,
                user = user,
                language = language,
                subCategory = subCategory,
            )
        }
    }
}
