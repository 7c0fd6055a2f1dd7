/*
 * Suspends while passing each state from the fragment's view model to updateState.
 */
package ai.raltelio.dearmate.view.onboard.password

import app.ui.base.BaseViewModel
import app.password.tasks.PasswordFindFragment

suspend fun PasswordFindFragment.collectState(updateState:(BaseViewModel.ViewState)->Unit){
    getViewModel().state.collect {
        updateState(it)
    }
}
