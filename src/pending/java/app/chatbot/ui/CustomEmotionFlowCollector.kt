/*
 * Turns a collector of emotion-symbol lists into a collector of detail states, passing on only
 * each state's customEmotions list.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class CustomEmotionFlowCollector(
    private val downstream: FlowCollector<List<CustomEmotionSymbolUiModel>>
) : FlowCollector<CustomChatBotDetailViewModel.CustomChatBotDetailState> {
    override suspend fun emit(value: CustomChatBotDetailViewModel.CustomChatBotDetailState) {
        downstream.emit(value.customEmotions)
    }
}
