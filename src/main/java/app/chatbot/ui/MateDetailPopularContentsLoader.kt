/*
 * Fetches a page of 20 popular contents and hands it, with the reset flag, to the view model as a
 * MateListUpdater.
 */
package app.chatbot.ui

import ai.raltelio.dearmate.view.mate.MateDetailViewModel
import ai.raltelio.dearmate.view.mate.MateListUpdater

class MateDetailPopularContentsLoader(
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

        // The page comes from the loaded count using integer division: 45 items gives 45 / 20 + 1
        // = 3, and a reset gives 1.
        val popularContent = viewModel.getPopularContentListUseCase(cursor / 20 + 1, 20, reset, 0)

        viewModel.updateState(MateListUpdater(popularContent, reset))
        viewModel.onLoadingChanged(false)
    }
}
