/*
 * Fetches new contents for this view model's mateId and passes the result, with the reset flag, to
 * the view model as a SetPhotosUpdate.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.CustomChatBotDetailViewModel
import ai.raltelio.dearmate.view.mate.SetPhotosUpdate

class CustomChatBotNewContentsLoader(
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

        // The item count goes straight in as the cursor, not a page number; a reset sends 0 and 30
        // loaded items sends 30.
        val newContent = viewModel.newContentUseCase.getNewContent(
            cursor = cursor,
            mateId = viewModel.mateId,
            own = false,
        )

        viewModel.updateState(SetPhotosUpdate(newContent, reset))
        viewModel.onLoadingChanged(false)
    }
}
