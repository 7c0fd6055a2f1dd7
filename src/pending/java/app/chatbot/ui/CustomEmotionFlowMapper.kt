/*
 * Exposes the customEmotions lists of a flow of detail states as their own flow. Each collect call
 * wraps the caller's collector and collects upstream once through it.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomEmotionFlowMapper(
    private val upstream: Flow<CustomChatBotDetailViewModel.CustomChatBotDetailState>
) : Flow<List<CustomEmotionSymbolUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<CustomEmotionSymbolUiModel>>) {
        val downstream = CustomEmotionFlowCollector(collector)
        upstream.collect(downstream)
    }
}
