/*
 * Fetches the blocked list through the view model's use case, stores it in state as blocks, and
 * shows loading meanwhile.
 */
package app.block

import ai.raltelio.dearmate.view.setting.block.BlockViewModel

class BlockedListLoader(private val viewModel: BlockViewModel) {

    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)


        val blocks = viewModel.getBlockedUseCase()
        viewModel.updateState { copy(blocks = blocks) }
        viewModel.onLoadingChanged(false)
    }
}
