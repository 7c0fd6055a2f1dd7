package ai.raltelio.dearmate.view.chat

import analytics.AnalyticsEvents
import app.chat3.SendMessageCoroutine
import data.ProfileCache
import app.databinding.ChatDetailBinding2 as ChatDetailBinding
import kotlinx.coroutines.launch
import app.task.resolveLabel
import app.util.CoroutineScopes

/**
 * Sends a message entered in the chat input field.
 *
 * Logs relevant analytics event
 * Skips sending while the chatbot is preparing a reply.
 *
 * @param activity The [ChatDetailActivity] instance.
 * @param binding The view binding for the chat detail layout.
 */
class SendMessageAction(
    private val activity: ChatDetailActivity,
    private val binding: ChatDetailBinding
) {
    /**
     * Executes the send-message action.
     *
     * @see SendMessageCoroutine To send a message
     */
    fun run() {
        // Find current chat bot ID
        val chatBotId = activity.viewModel.state.value.chatRoomDetailInfo?.chatBotId ?: 0

        // Look up the bot by its ID
        val bot = ProfileCache.findOriginOf(chatBotId)
        // Analytics are logged whenever the bot is found, even if the send below is skipped
        // because a reply is pending. Missing ids fall back to 0 and missing titles to empty
        // strings.
        if (bot != null) {
            AnalyticsEvents.logChat(
                chatType = "text",
                mateName = bot.name,
                category = ProfileCache.findItem(bot.categoryId)?.title.orEmpty(),
                user = bot.resolveLabel(
                    activity.viewModel.state.value.chatRoomDetailInfo?.avatarId ?: 0
                ),
                follow = activity.viewModel.state.value.user?.isMateEnabled(chatBotId)
                    ?: false,
                language = bot.language.languageCode,
                subCategory = ProfileCache.findBanner(bot.subCategoryId ?: 0)?.title.orEmpty()
            )
        }

        // Don't send any message when the chat bot is preparing a reply.
        if (!(activity.viewModel.state.value.isWaitingChat)) {
            with(activity.viewModel) {
                // The input text is read here, before setText("") below clears it. Only the send
                // itself runs on ioDispatcher in the view model's scope.
                CoroutineScopes.forViewModel(this).launch(
                    ioDispatcher,
                    block = SendMessageCoroutine(
                        viewModel = this,
                        messageText = binding.messageInput.text.toString(),
                    )
                )
            }
        }

        // Clear the input field regardless.
        binding.messageInput.setText("")
    }
}
