/*
 * Base DialogFragment that inflates its layout through data binding and shows it without a title,
 * in the theme from 테마() and over the 배경색 background. On every start its window is sized
 * MATCH_PARENT both ways. The binding exists only between onCreateView and onDestroyView, and
 * requiredBinding throws outside that span.
 */
package app.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BindingDialogFragment<VD : ViewDataBinding>(private val layoutId: Int) :
    DialogFragment() {
    private var binding: VD? = null
    val requiredBinding: VD get() = binding ?: throw IllegalStateException("viewDataBinding can not be null")
    abstract fun 테마(): Int
    @ColorRes
    val 배경색: Int = android.R.color.white

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A 테마() of -1 keeps the fragment's current theme.
        setStyle(STYLE_NO_TITLE, if (테마() != -1) 테마() else theme)
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setBackgroundDrawableResource(배경색)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DataBindingUtil.inflate<VD>(inflater, layoutId, container, false).apply {
            setLifecycleOwner(viewLifecycleOwner)
        }.also { binding = it }.root
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the destroyed view from being held while the fragment itself
        // lives on.
        binding = null
        super.onDestroyView()
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
