/*
 * Opens a chat room from the list. If ProfileCache knows the room's origin, a room-start analytics
 * event is logged first. The view model then records the selected channel, and ChatDetailActivity
 * starts with the channel URL.
 */
package app.chat

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import analytics.AnalyticsEvents
import analytics.CardType
import analytics.ModuleLabel
import chat.ChatUiModel
import app.task.groupName as resolveLabel
import data.ProfileCache

class OpenChatDetailAction(
    private val fragment: ChatFragment,
) : (ChatUiModel) -> Unit {
    override fun invoke(item: ChatUiModel) {
        // Logging is skipped when no origin is found, but selection and navigation still happen.
        ProfileCache.findOriginOf(item.mateId)?.let { bot ->
            val category = ProfileCache.findItem(bot.categoryId)
            val categoryName = category?.title.orEmpty()
            val user = resolveLabel(bot, item.avatarId)
            val characterName = bot.name
            val language = bot.language.languageCode
            val subCategory = ProfileCache.findBanner(bot.subCategoryId ?: 0)?.title
            AnalyticsEvents.logChatRoomStart(
                selectPage = "채팅 리스트",
                avatarName = user,
                mateName = characterName,
                category = categoryName,
                language = language,
                subCategory = subCategory,
                contentsType = CardType.NoneType,
                label = ModuleLabel.NoneLabel,
                moduleOrder = -1
            )
        }
        // The selection is recorded before the activity starts, so the view model already holds it
        // when the detail screen opens.
        fragment.viewModel.selectChannel(item.mateId, item.channelUrl)
        // requireContext throws IllegalStateException if the fragment is not attached.
        fragment.requireContext().also { context ->
            val url = item.channelUrl
            val intent =
                ChatDetailActivity.createIntent(context).apply {
                    putExtras(
                        androidx.core.os.bundleOf(
                            "STATE_URL" to url
                        )
                    )
                }
            context.startActivity(intent)
        }
    }
}
