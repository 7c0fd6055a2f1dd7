/*
 * invokeSuspend feeds the view model's eventFlow into BottomSheetErrorCollector, which handles
 * each event on the collecting coroutine. Generic and unknown errors both get the same network
 * error text and a confirm button with no action, and all other events are dropped.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import ai.raltelio.dearmate.R
import kotlinx.coroutines.flow.FlowCollector

// Collects the common error events of a bottom sheet and shows an alert for each of them.
internal class ViewModelBottomSheetErrorCoroutine(
    private val fragment: ViewModelBottomSheetDialogFragment<*, *>,
) {
    suspend fun invokeSuspend() {
        // Suspends while the flow is collected; each alert needs the fragment attached, as
        // requireContext throws otherwise.
        fragment.getViewModel().eventFlow.collect(BottomSheetErrorCollector(fragment))
    }
    class BottomSheetErrorCollector(private val fragment:ViewModelBottomSheetDialogFragment<*, *>):FlowCollector<BaseViewModel.ErrorEvent>{
        override suspend fun emit(value: BaseViewModel.ErrorEvent) {
            when(value) {
                is BaseViewModel.ErrorEvent.GenericError -> {
                    ButtonAlertDialog.AlertBuilder(fragment.requireContext())
                        .apply {
                            // The text comes from string resources here, while the fragment and
                            // dialog collectors use the event's own message for generic errors.
                            message = fragment.getString(R.string.desc_network_error)
                            positiveText = fragment.getString(R.string.label_btn_confirm)
                            onPositive = null
                        }.show()
                }
                is BaseViewModel.ErrorEvent.UnknownError -> {
                    ButtonAlertDialog.AlertBuilder(fragment.requireContext())
                        .apply {
                            message = fragment.getString(R.string.desc_network_error)
                            positiveText = fragment.getString(R.string.label_btn_confirm)
                            onPositive = null
                        }.show()
                }
                else -> Unit
            }
        }
    }
}
