/*
 * Reports one chat message for a given reason, then logs the report to analytics and signals the
 * UI through feedbackChannel. The message is found by id in the current state. The report itself
 * runs on the IO dispatcher, and this suspends until it finishes before logging.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import analytics.AnalyticsEvents
import app.task.resolveLabel
import chat.interactor.SetChatReportCoroutine
import data.ProfileCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportChatCoroutine(
    private val messageId: Long,
    private val viewModel: ChatDetailViewModel,
    private val reason: String,
) {
    suspend fun run() {
        val messages = viewModel.state.value.baseMessage.messages
        val pos = messages.indexOfFirst { it.messageId == messageId }
        // An unknown id ends here silently, with no feedback event.
        if (pos < 0) {
            return
        }

        val chatBot = viewModel.state.value.chatBot
        // Without a bot or its sendbird id no report is made, but the UI still gets the feedback
        // event.
        if (chatBot == null || chatBot.sendbirdId.isEmpty()) {
            viewModel.feedbackChannel.emit(Unit)
            return
        }

        val channel = viewModel.currentChannel
        val message = viewModel.state.value.baseMessage.messages[pos]
        // Nothing here catches failures, so if the report throws, neither the analytics log nor
        // the feedback event happens.
        withContext(Dispatchers.IO) {
            SetChatReportCoroutine(
                viewModel.setChatReportUseCase,
                chatBot.sendbirdId,
                reason,
                message,
                channel,
            ).run()
        }

        val expert = ProfileCache.groups
        val categoryTitle = ProfileCache.findItem(chatBot.categoryId)?.title.orEmpty()
        val subCategoryId = chatBot.subCategoryId ?: 0
        val subCategory = ProfileCache.findBanner(subCategoryId)?.title

        AnalyticsEvents.logChatReport(
            chatBotName = chatBot.name,
            userName = viewModel.state.value.chatRoomDetailInfo.let { info ->
                resolveLabel(chatBot, info?.avatarId)
            },
            categoryTitle = categoryTitle,
            subCategoryTitle = subCategory,
            botLanguage = chatBot.language.code)

        viewModel.feedbackChannel.emit(Unit)
    }
}
