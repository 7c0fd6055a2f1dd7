/*
 * invokeSuspend collects the fragment's view model eventFlow through FragmentErrorCollector, which
 * turns each error event into a confirm-only alert. Generic errors show their own message, unknown
 * and not-found errors each show a fixed text, and other events are ignored.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.FlowCollector

// Collects the common error events of a fragment and shows an alert for each of them.
internal class ViewModelFragmentErrorCoroutine(
    private val fragment: BindingFragment<*, *>,
) {
    suspend fun invokeSuspend() {
        // Suspends for as long as the flow is collected; cancelling the calling coroutine is what
        // stops it.
        fragment.getViewModel().eventFlow.collect(FragmentErrorCollector(fragment))
    }
    class FragmentErrorCollector(private val fragment:BindingFragment<*, *>): FlowCollector<BaseViewModel.ErrorEvent>{
        override suspend fun emit(value: BaseViewModel.ErrorEvent) {
            when(value){
                is BaseViewModel.ErrorEvent.GenericError ->{
                    // requireContext throws if an event arrives after the fragment has detached.
                    ButtonAlertDialog.AlertBuilder(fragment.requireContext())
                        .apply {
                            message = value.message
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                }
                is BaseViewModel.ErrorEvent.UnknownError ->{
                    ButtonAlertDialog.AlertBuilder(fragment.requireContext())
                        .apply {
                            message = "통신이 원활하지 않습니다.\n인터넷 연결을 확인해주세요."
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                }
                is BaseViewModel.ErrorEvent.NotFoundError ->{
                    // Not-found errors get an alert only here, not in the dialog or bottom sheet
                    // collectors.
                    ButtonAlertDialog.AlertBuilder(fragment.requireContext())
                        .apply {
                            message = "항목을 찾을 수 없습니다."
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                }
                else -> Unit
            }
        }
    }
}
