package ai.raltelio.dearmate.view.setting.lock

import app.ui.base.BaseViewModel

/**
 * Handed to collectState, so every emitted state is dropped.
 */
object CollectStateAction : (BaseViewModel.ViewState) -> Unit {
    // Nothing on this screen is redrawn from the state.
    override fun invoke(state: BaseViewModel.ViewState) {}
}
