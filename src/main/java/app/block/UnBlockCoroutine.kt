/*
 * Calls blockUseCase with false for userId, then looks up that user in the current blocks state
 * and applies UnblockItemUpdate at the matching index. State is read after the use case returns,
 * so the index reflects the list as it is then.
 */
package app.block

import ai.raltelio.dearmate.view.setting.block.BlockViewModel
import ai.raltelio.dearmate.view.setting.block.UnblockItemUpdate

class UnBlockCoroutine(private val viewModel: BlockViewModel, private val userId: Long) {

    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        viewModel.blockUseCase(userId, false)
        var state = viewModel.state.value
        var index = state.blocks.indexOfFirst { it.userId == userId }
        // indexOfFirst gives -1 when no entry has this userId; in that case no update is applied.
        if (index > -1) {
            viewModel.updateState(UnblockItemUpdate(index))
            viewModel.onLoadingChanged(false)
        }
    }
}
