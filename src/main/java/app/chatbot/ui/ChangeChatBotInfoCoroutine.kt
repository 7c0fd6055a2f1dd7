/*
 * Sends a chat bot to the view model's selection events. A null bot sends nothing.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import app.model.CustomBot

internal class ChangeChatBotInfoCoroutine(
    private val viewModel: CustomChatBotDetailViewModel,
    private val info: CustomBot?
) {

    suspend fun run() {
        info?.let { viewModel.chatBotSelectEvents.emit(it) }
    }
}
