/*
 * Turns the feed view model's error events into one-button alert dialogs. Generic and unrecognised
 * errors first empty the feed's contents list, while unknown errors keep it. handleCommonError
 * collects the view model's event flow with an instance of this class, so dialogs appear in
 * emission order.
 */
package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.MainFeedFragment
import app.ui.base.BaseViewModel
import app.ui.base.ButtonAlertDialog
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ErrorEventCollector(
    private val fragment: MainFeedFragment
) : FlowCollector<BaseViewModel.ErrorEvent> {
    override suspend fun emit(errorEvent: BaseViewModel.ErrorEvent) {
        when(errorEvent){
            is BaseViewModel.ErrorEvent.GenericError -> {
                // The list is cleared before the dialog is built, so the empty state is set even
                // if requireContext then throws because the fragment is detached.
                try {
                    fragment.viewModel.mutableState.update {
                        it.copy(
                            contents = listOf()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This branch shows the event's own message, and no callback is set for the
                // confirm button.
                ButtonAlertDialog.AlertBuilder(fragment.requireContext()).apply {
                    setMessage(errorEvent.message)
                    positiveText="확인"
                    onPositive=null
                }.show()
            }
            is BaseViewModel.ErrorEvent.UnknownError -> {
                // Unlike the other branches, this one keeps the feed contents and shows a fixed
                // connection message.
                ButtonAlertDialog.AlertBuilder(fragment.requireContext()).apply {
                    message="통신이 원활하지 않습니다.\n인터넷 연결을 확인해주세요."
                    positiveText="확인"
                    onPositive=null
                }.show()
            }
            else -> {
                try {
                    fragment.viewModel.mutableState.update {
                        it.copy(
                            contents = listOf()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                ButtonAlertDialog.AlertBuilder(fragment.requireContext()).apply {
                    message="에러 발생"
                    positiveText="확인"
                    onPositive=null
                }.show()
            }
        }
    }


}
