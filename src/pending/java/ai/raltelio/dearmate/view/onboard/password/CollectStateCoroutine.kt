package ai.raltelio.dearmate.view.onboard.password

import app.ui.base.BaseViewModel

/**
 * Suspends while collecting; each emitted state reaches updateState in order.
 */
suspend fun PasswordFindFragment.collectState(updateState:(BaseViewModel.ViewState)->Unit){
    viewModel.state.collect {
        updateState(it)
    }
}
