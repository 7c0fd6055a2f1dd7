/*
 * Reads the emotion symbols out of the chatbot state, typed as Any?.
 */
package ai.raltelio.dearmate.view.mate

object ChatBotItemsSelector : (CustomChatBotDetailViewModel.State) -> Any? {
    override fun invoke(state: CustomChatBotDetailViewModel.State): Any? {
        return state.emotionSymbols
    }
}
