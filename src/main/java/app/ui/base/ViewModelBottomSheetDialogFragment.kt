/*
 * Base bottom sheet that inflates a data-binding layout, binds the view model from getViewModel to
 * the layout's vm variable, and drops the binding when the view is destroyed. The dialog is styled
 * before it is built. collectState streams view state into a handler only while the view lifecycle
 * is at least started.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import ai.raltelio.dearmate.BR
import ai.raltelio.dearmate.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ViewModelBottomSheetDialogFragment<VD: ViewDataBinding, VM:BaseViewModel<*>>(private val layoutRes: Int): BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding throws outside that window.
     */
    private var binding: VD? = null
    protected open val backgroundRes = android.R.color.transparent
    protected open val themeRes = R.style.bottomSheetDialogFragment
    abstract fun getViewModel(): VM
    fun getBinding(): VD{
        val binding = binding
        if(binding == null){
            throw IllegalStateException("viewDataBinding can not be null")
        }
        return binding
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle must run before super.onCreateDialog builds the dialog; a themeRes of -1 keeps
        // the fragment's current theme.
        setStyle(DialogFragment.STYLE_NO_TITLE,
            if(themeRes == -1) theme else themeRes)
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawableResource(backgroundRes)
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<VD>(inflater, layoutRes, container, false, null)
        view.lifecycleOwner = viewLifecycleOwner
        view.setVariable(BR.vm, getViewModel())
        binding = view
        return view.root
    }
    /**
     * Final so no subclass can skip clearing the binding.
     */
    final override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
    fun collectState(onState: BaseViewModel.ViewState.() -> Unit){
        // Needs the view to exist; collection pauses below STARTED and ends when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().state.collect {
                onState(it)
            }
        }
    }

}
