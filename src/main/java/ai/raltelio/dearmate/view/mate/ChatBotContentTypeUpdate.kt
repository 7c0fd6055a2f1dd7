/*
 * Sets the content type on the chatbot state and records its apiValue as the analytics default
 * order; a null or non-ContentType argument makes the cast throw.
 */
package ai.raltelio.dearmate.view.mate

import analytics.AnalyticsEvents

class ChatBotContentTypeUpdate(
    private val contentType: Any?
) : (CustomChatBotDetailViewModel.State) -> CustomChatBotDetailViewModel.State {
    override fun invoke(state: CustomChatBotDetailViewModel.State): CustomChatBotDetailViewModel.State {
        contentType as MateDetailViewModel.ContentType
        return state.copy(contentType = contentType).also {
            AnalyticsEvents.defaultContentOrder = contentType.apiValue
        }
    }
}
