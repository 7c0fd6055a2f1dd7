/*
 * Runs loadRainbowPuppy and then collectSelection on the view model, suspending until both have
 * returned.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel

class EmojiPhotoRefresher(
    private val viewModel: CustomChatBotDetailViewModel
) {
    suspend fun refresh() {
        viewModel.loadRainbowPuppy()
        viewModel.collectSelection()
    }
}
