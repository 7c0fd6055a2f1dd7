/*
 * Base for BottomSheetDialogFragments tied to a BaseViewModel: subclasses supply vm and call
 * collectState to react to its states.
 */
package sheet

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.base.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * A bottom sheet that shows the state of its view model [vm]; the subclass inflates its own view
 * (binding [VD]).
 */
abstract class BaseBottomSheet<VD : ViewDataBinding, VM : BaseViewModel<*>> : BottomSheetDialogFragment() {
    abstract val vm: VM

    /** Runs [onState] on each state of [vm] while the view is at least started. */
    fun collectState(onState: BaseViewModel.ViewState.() -> Unit) {
        // Uses the view's lifecycle, so call it between onCreateView and onDestroyView; collection
        // ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and starts again on
            // each return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.state.collect { it.onState() }
            }
        }
    }
}
