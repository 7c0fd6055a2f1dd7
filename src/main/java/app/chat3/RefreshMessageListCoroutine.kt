/*
 * Reloads the chat by delegating entirely to the view model's bot selection.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel

internal class RefreshMessageListCoroutine(private val viewModel: ChatDetailViewModel) {
    suspend fun run() {
        viewModel.selectChatBot()
    }
}
