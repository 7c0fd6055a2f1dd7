/*
 * Builds the chat screen header from the activity's bot and view model. On each composition it
 * creates fresh action objects for the push toggle, the bot action and the close button, and
 * passes them to infoRow together with the chatEnabledFlow.
 */
package ai.raltelio.dearmate.view.chat

import androidx.compose.runtime.Composable
import app.chat3.infoRow
import app.model.ChatBot

class ChatDetailScreenLambda(
    chatBot: ChatBot?,
    chatDetailActivity: ChatDetailActivity
) {
    private val userDetailPage: ChatBot? = chatBot
    private val chatDetailActivity = chatDetailActivity

    /** The chat screen's header: the bot's name, the push toggle, the profile and close buttons. */
    @Composable
    operator fun invoke() {
        run {
            // A null bot gives an empty header title. ChatCompletionAction then skips the launch
            // for that bot.
            val nameValue = userDetailPage?.name ?: ""
            val chatEnabledFlow = chatDetailActivity.viewModel.chatEnabledFlow
            val topic1Action = SetPollingEnabledLambda(chatDetailActivity)
            val chatBot = userDetailPage
            val topic2Action = ChatCompletionAction(chatBot, chatDetailActivity)
            val closeAction = FinishActivityAction(chatDetailActivity)
            infoRow(
                nameValue,
                chatEnabledFlow,
                topic1Action,
                topic2Action,
                closeAction,
            )
        }
    }
}
