/*
 * Emits a new list of custom emotion symbols into the view model's _customEmotions, suspending
 * while that emit runs.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel

class CustomEmotionSymbolsUpdater(
    private val viewModel: CustomChatBotDetailViewModel
) {
    suspend fun update(symbols: List<CustomEmotionSymbolUiModel>) {
        viewModel._customEmotions.emit(symbols)
    }
}
