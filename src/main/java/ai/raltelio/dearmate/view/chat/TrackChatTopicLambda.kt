/*
 * Logs a chat menu analytics event for a bot. The bot's name, category, language and sub-category
 * are joined with a user label, a mate-enabled flag, and a label chosen from the topic key given
 * at construction.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.compose.ComposeKeys
import analytics.AnalyticsEvents
import app.model.ChatBot
import app.task.resolveLabel
import data.ProfileCache

class TrackChatTopicLambda(
    viewModel: ChatDetailViewModel,
    topic: String
) : Function2<Int, ChatBot.BasicChatBot, Unit> {
    private val viewModel = viewModel
    private val topic = topic

    override fun invoke(_id: Int, _chatBot: ChatBot.BasicChatBot) {
        val mateName = _chatBot.name
        val category = ProfileCache.findItem(_chatBot.categoryId)?.title ?: ""
        val avatarId = viewModel.state.value.chatRoomDetailInfo?.avatarId
        // avatarId is null when the state has no room info. It is passed to resolveLabel as is.
        val userLabel = resolveLabel(_chatBot, avatarId)

        // Only the three ComposeKeys topics map to fixed Korean labels. Any other topic passes
        // null as the second category.
        val category2 = when (topic) {
            ComposeKeys.keyOf(5) -> "대화 주제 변경"
            ComposeKeys.keyOf(30) -> "강아지 정보 설정"
            ComposeKeys.keyOf(31) -> "감정 사진 설정"
            else -> null
        }

        val mateId = _id
        // The value is "Y" only when a user is loaded and isMateEnabled returns true for the given
        // id. A missing user counts as "N".
        val mateEnabled = viewModel.state.value.user?.let { user ->
            if (user.isMateEnabled(mateId)) "Y" else "N"
        } ?: "N"

        val adapter = _chatBot
        val language = adapter.language.value

        val enabled = mateEnabled
        val sub = ProfileCache.findBanner(_chatBot.subCategoryId)
        AnalyticsEvents.logChatMenu(
            mateName,
            category,
            userLabel,
            category2,
            enabled,
            language,
            sub?.title
        )
    }
}
