/*
 * Unblocks a user through blockUseCase with isBlock set to false.
 */
package app.evnotro.coroutines

import ai.raltelio.dearmate.view.evnotro.EvnoTroViewModel
import app.ui.base.BaseViewModel

suspend fun EvnoTroViewModel.removeBlock(blockId: Long) {
    blockUseCase.invoke(blockId = blockId, isBlock = false)
    // The confirmation message travels through the generic error event.
    setError(
        error = BaseViewModel.ErrorEvent.GenericError(
            message = "차단이 해제 되었습니다."
        )
    )
}
