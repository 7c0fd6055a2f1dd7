package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import ai.raltelio.dearmate.view.main.feed.SetItemsState

suspend fun getMates(viewModel: MainFeedViewModel, isForced: Boolean) {
    // Loading stays on for the whole fetch and state update, and is switched off only after the
    // items are replaced.
    viewModel.onLoadingChanged(true)

    // Only pass the flag when it is set; otherwise pass null
    val mates = viewModel.getMateListUseCase.getMateList(
        if (isForced) isForced else null
    )

    viewModel.updateState(SetItemsState(mates))

    viewModel.onLoadingChanged(false)
}
