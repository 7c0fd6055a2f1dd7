/*
 * Passes each state the fragment's view model emits to onState; invoking it suspends while that
 * collection runs.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding

class BottomSheetStateCollector(
    private val fragment: ViewModelBottomSheetDialogFragment<ViewDataBinding, BaseViewModel<*>>,
    private val onState: (BaseViewModel.ViewState) -> Unit
) {
    suspend operator fun invoke() {
        fragment.getViewModel().state.collect { onState(it) }
    }
}
