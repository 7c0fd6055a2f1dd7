/*
 * Fetches the answers for the view model's mate id and passes them to the view model as a state
 * update, with loading on meanwhile.
 */
package app.dratavel

import ai.raltelio.dearmate.view.dratavel.DrataVelViewModel
import ai.raltelio.dearmate.view.dratavel.SetAnswersUpdater

class GetAnswersLaunch(private val viewModel: DrataVelViewModel) {
    suspend fun load() {
        // No mate id means no fetch and no loading change.
        val mateId = viewModel.mateId ?: return
        viewModel.onLoadingChanged(true)
        viewModel.updateState(
            SetAnswersUpdater(
                viewModel,
                viewModel.mateRepositoryUseCase.getDrataVelList(mateId)
            )
        )
        viewModel.onLoadingChanged(false)
    }
}

@Suppress("UNCHECKED_CAST")
private suspend fun app.mate.usecase2.MateRepositoryUseCase.getDrataVelList(mateId: Int) =
    getMateAnswers(mateId) as List<app.model.Question>
