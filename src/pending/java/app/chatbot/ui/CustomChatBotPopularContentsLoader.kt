/*
 * Fetches up to 20 popular contents for this view model's mateId and passes them, with the reset
 * flag, to the view model as a ChatBotListUpdate.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import ai.raltelio.dearmate.view.mate.ChatBotListUpdate

class CustomChatBotPopularContentsLoader(
    private val viewModel: CustomChatBotDetailViewModel,
    private val reset: Boolean,
) {
    suspend fun load() {
        viewModel.onLoadingChanged(true)

        val cursor = if (reset) {
            0
        } else {
            viewModel.state.value.contents.size
        }

        // The cursor is the raw item count, not a page: a reset sends 0, and 20 loaded items send
        // 20.
        val popularContent = viewModel.popularContentUseCase.getPopularContent(
            cursor = cursor,
            mateId = viewModel.mateId,
            own = false,
            limit = 20,
        )

        viewModel.updateState(ChatBotListUpdate(popularContent, reset))
        viewModel.onLoadingChanged(false)
    }
}
