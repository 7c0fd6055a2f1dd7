/*
 * Fetches a page of 20 new contents and hands it, with the reset flag, to the view model as a
 * MateListUpdater.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.MateDetailViewModel
import ai.raltelio.dearmate.view.mate.MateListUpdater

class MateDetailNewContentsLoader(
    private val viewModel: MateDetailViewModel,
    private val reset: Boolean,
) {
    suspend fun load() {
        viewModel.onLoadingChanged(true)

        val cursor = if (reset) {
            0
        } else {
            viewModel.state.value.contents.size
        }

        // The page is worked out from items already shown: 40 loaded gives 40 / 20 + 1 = 3, and a
        // reset asks for page 1.
        val newContent = viewModel.getNewContentListUseCase(cursor / 20 + 1, 20, reset)

        viewModel.updateState(MateListUpdater(newContent, reset))
        viewModel.onLoadingChanged(false)
    }
}
