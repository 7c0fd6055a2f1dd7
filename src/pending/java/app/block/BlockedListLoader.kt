package app.block

import ai.raltelio.dearmate.view.setting.block.BlockViewModel
import kotlinx.coroutines.flow.updateAndGet

class BlockedListLoader(private val viewModel: BlockViewModel) {

    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        var _blocks = viewModel.getBlockedUseCase.repository.getBlockedUsers()

        viewModel.apply {
            try {
                // updateAndGet applies the copy atomically and returns the new state, which is
                // then persisted.
                val state = mutableState.updateAndGet {
                    it.copy(blocks = _blocks)
                }

                // Written only when savedState is non-null; exceptions inside the try are printed
                // and loading is still switched off.
                state.savedState?.let {
                    savedStateHandle["keyState"] = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        viewModel.onLoadingChanged(false)
    }
}
