/*
 * Maps each CustomEmotionSymbol to a CustomEmotionSymbolUiModel, keeping key, title, desc, default
 * image URL and images, and returns a state with these symbols.
 */
package ai.raltelio.dearmate.view.mate

import app.model.CustomEmotionSymbol
import app.chatbot.ui.CustomEmotionSymbolUiModel

class ConvertPhotoListUpdate(
    private val items: List<CustomEmotionSymbol>
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {

    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        val listOf = items.map {
            CustomEmotionSymbolUiModel(it.key, it.title, it.desc, it.defaultImageUrl, it.imgs)
        }
        // Loading is cleared in the same copy that sets the symbols, so both change in one state
        // step.
        return state.copy(isLoading = false, emotionSymbols = ArrayList(listOf))
    }
}
