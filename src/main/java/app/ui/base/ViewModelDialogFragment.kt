/*
 * Base frameless dialog fragment that takes part in Hilt injection itself by supplying its own
 * component and a view model factory that serves Hilt view models. Each view is inflated from
 * layoutRes with the view model bound to vm. Once the view exists, onViewCreated starts collecting
 * the view model's error events into alerts. The binding and the error collector both live only as
 * long as the view lifecycle.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ai.raltelio.dearmate.BR
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class ViewModelDialogFragment<VD: ViewDataBinding, VM:BaseViewModel<*>>(private val layoutRes:Int)
    :androidx.fragment.app.DialogFragment(), GeneratedComponentManager<Any> {
    private var binding:VD? = null
    @Volatile private var dialogComponentManager: FragmentComponentManager? = null

    /** The dialog's Hilt component, made once from its host activity's (as the generated bases do). */
    override fun generatedComponent(): Any = (dialogComponentManager ?: synchronized(this) {
        // The second check inside the lock makes two racing callers share one manager.
        dialogComponentManager ?: FragmentComponentManager(this).also { dialogComponentManager = it }
    }).generatedComponent()

    /** The Hilt graph's view models come from its factory, any other from the fragment's own. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    protected open val backgroundRes = android.R.color.transparent
    abstract fun getViewModel():VM
    /**
     * Returning -1 keeps the fragment's current theme instead of a custom one.
     */
    abstract fun getThemeRes():Int
    /** The binding under the name the dialogs read it by; the same rules as getBinding. */
    val viewDataBinding: VD get() = getBinding()

    fun getBinding():VD{
        binding?.let{return it}
            ?:throw IllegalStateException("viewDataBinding can not be null")
    }
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The frameless style is set before super.onCreateDialog so the new dialog picks it up.
        setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME,
            if(getThemeRes() == -1) theme else getThemeRes())
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(backgroundRes)
        return dialog
    }
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<VD>(inflater,layoutRes,container,false,null)
        view.lifecycleOwner = viewLifecycleOwner
        view.setVariable(BR.vm,getViewModel())
        binding = view
        return view.root
    }
    override fun onViewCreated(view: View, savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        // Runs after onCreateView has set the binding, so viewLifecycleOwner is available here.
        collectCommonErrors()
    }
    /**
     * Open, so an override must call super or the binding outlives its view.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    /**
     * Open and returning its Job so a subclass can replace or cancel it; unlike collectState, it
     * keeps collecting while the view is stopped, until the view is destroyed.
     */
    open fun collectCommonErrors(): Job = viewLifecycleOwner.lifecycleScope.launch {
        getViewModel().eventFlow.collect { error ->
            when (error) {
                is BaseViewModel.ErrorEvent.GenericError -> {
                    ButtonAlertDialog.AlertBuilder(requireContext())
                        .apply {
                            // Generic errors show the text carried by the event, and unknown
                            // errors show a fixed message.
                            message = error.message
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                }
                is BaseViewModel.ErrorEvent.UnknownError -> {
                    ButtonAlertDialog.AlertBuilder(requireContext())
                        .apply {
                            message = "통신이 원활하지 않습니다.\n인터넷 연결을 확인해주세요."
                            positiveText = "확인"
                            onPositive = null
                        }.show()
                }
                else -> Unit
            }
        }
    }
    fun collectState(onState: BaseViewModel.ViewState.() -> Unit) {
        // Collection pauses below STARTED and ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().state.collect {
                onState(it)
            }
        }
    }
}
