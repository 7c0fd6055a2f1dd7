package app.ui.base

import androidx.databinding.ViewDataBinding
import kotlinx.coroutines.flow.FlowCollector

// Collects the view state of a fragment and hands every state to the given handler.
internal class ViewModelFragmentStateCoroutine(
    private val fragment:BindingFragment<*, *>,
    private val handler:(BaseViewModel.ViewState) -> Unit,
){
    /**
     * Hands each state to the handler in emission order. Because the handler runs inside
     * collection, a slow handler holds up every later state.
     */
    suspend fun invokeSuspend() {
        fragment.getViewModel().state.collect(FragmentStateCollector(handler))
    }
    class FragmentStateCollector(private val handler:(BaseViewModel.ViewState) -> Unit):FlowCollector<BaseViewModel.ViewState>{
        override suspend fun emit(value: BaseViewModel.ViewState) {
            handler(value)
        }
    }
}
