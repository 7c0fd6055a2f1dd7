/*
 * Base Fragment that inflates its layout through data binding, ties it to the view lifecycle and
 * hands getViewModel() to the layout as binding variable 20. The binding is held from onCreateView
 * to onDestroyView, and withBinding and requireBinding throw outside that span.
 * launchWhenViewCreated starts work in the view lifecycle scope, so that work is cancelled along
 * with the view.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

abstract class BindingFragment<VD : ViewDataBinding, VM : BaseViewModel<*>>(
    private val layoutId: Int
) : Fragment() {

    private var binding: VD? = null

    fun withBinding(block: VD.() -> Unit) {
        block(requireBinding())
    }

    open fun launchWhenViewCreated(block: suspend () -> Unit) {
        // viewLifecycleOwner throws when no view exists, so call this only between onCreateView
        // and onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch { block() }
    }

    fun requireBinding(): VD {
        return binding ?: throw IllegalStateException("viewDataBinding can not be null")
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<VD>(inflater, layoutId, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
            // getViewModel is called here, so the view model must already be available by
            // onCreateView.
            setVariable(20, getViewModel())
        }.also { binding = it }.root
    }

    abstract fun getViewModel(): VM

    /**
     * Hands every view state to the handler while the view exists; collection stops with the view.
     */
    fun collectState(handler: BaseViewModel.ViewState.() -> Unit) {
        launchWhenViewCreated { ViewModelFragmentStateCoroutine(this, handler).invokeSuspend() }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
