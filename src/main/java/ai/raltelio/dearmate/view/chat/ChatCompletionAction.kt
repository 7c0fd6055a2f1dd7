/*
 * Acts as a no-argument action handed to the chat header. Invoking it tells the view model a bot
 * was selected and, for a basic bot, opens that bot's chat room with the channel URL from the
 * current state.
 */
package ai.raltelio.dearmate.view.chat

import app.model.ChatBot
import data.ChatLauncher

class ChatCompletionAction(
    chatBot: ChatBot?,
    chatDetailActivity: ChatDetailActivity
) : Function0<Unit> {
    private val chatDetailActivity =
        chatDetailActivity
    private val userDetailPage: ChatBot? =
        chatBot

    override fun invoke() {
        chatDetailActivity.viewModel.selectChatBot()
        val chatBot2 = userDetailPage
        // A null bot or any other ChatBot subtype skips the launch, but selectChatBot has already
        // run by then.
        if (chatBot2 is ChatBot.BasicChatBot) {
            val chatDetailActivity = this.chatDetailActivity
            val channelUrl = chatDetailActivity.viewModel.state.value.channelUrl
            ChatLauncher.openChatRoom(chatDetailActivity, chatBot2, channelUrl, 8)
        }
    }
}
