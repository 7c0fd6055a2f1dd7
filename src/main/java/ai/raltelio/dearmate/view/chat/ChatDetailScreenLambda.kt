package ai.raltelio.dearmate.view.chat

import androidx.compose.runtime.Composer
import app.chat3.infoRow
import app.model.ChatBot

class ChatDetailScreenLambda(
    chatBot: ChatBot?,
    chatDetailActivity: ChatDetailActivity
) : Function2<Composer, Int, Unit> {
    private val userDetailPage: ChatBot? = chatBot
    private val chatDetailActivity = chatDetailActivity

    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the masked change bits equal 2 and the composer allows
        // skipping.
        if ((i and 11) != 2 || !composer.skipping) {
            val nameValue = userDetailPage?.name ?: ""
            val chatEnabledFlow = chatDetailActivity.viewModel.chatEnabledFlow
            // These actions are created again on every recomposition that does not skip.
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
                composer,
                64
            )
            return
        }
        composer.skipToGroupEnd()
    }
}
