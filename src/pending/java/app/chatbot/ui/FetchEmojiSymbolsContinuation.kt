/*
 * Suspends on the view model's emoji symbol fetch and returns its result.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel

internal class FetchEmojiSymbolsContinuation(private val viewModel: CustomChatBotDetailViewModel) {
    suspend fun resume() = viewModel.fetchEmojiSymbols()
}
