/*
 * Ties one content item to the detail view model and, on update, passes that item's id to the
 * bookmark use case.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.MateDetailViewModel
import ui.mate.MateContentUiModel

class MateDetailBookmarkUpdater(
    private val viewModel: MateDetailViewModel,
    private val content: MateContentUiModel
) {
    suspend fun update() {
        viewModel.updateMateContentBookmarkUseCase(content.id)
    }
}
