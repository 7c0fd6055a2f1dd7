/*
 * Shows a list of types in a dialog and, when one is tapped, selects that type's position in the
 * activity-scoped InquireViewModel state before closing. Tapping always dismisses, and every
 * dismissal posts an empty fragment result under the dialog's tag, so the host learns of the close
 * whether or not a type matched.
 */
package ai.raltelio.dearmate.view.setting.inquire

import app.commentlist.CommentAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.ui.base.FragmentLauncher
import app.databinding.InquireBinding
import app.setting.inquire.InquireFragmentBase
import kotlin.reflect.KClass
import ui.typeselect.TypeUiModel

class InquireDialog : InquireFragmentBase<InquireBinding, InquireViewModel>() {

    companion object : FragmentLauncher<InquireDialog>() {
        override fun fragmentClass(): KClass<InquireDialog> = InquireDialog::class
    }

    /**
     * Renaming the getter keeps it from clashing on the JVM with the getViewModel() override
     * below.
     */
    @get:JvmName("viewModelRef")
    val viewModel by activityViewModels<InquireViewModel>()
    override fun getViewModel(): InquireViewModel = viewModel

    /**
     * Send an empty result under InquireDialog.tag before dismissing, so a listener on that
     * key hears about every dismissal, not only one after a pick.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(InquireDialog.tag, Bundle(0))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().mlist.adapter = CommentAdapter(listener =
            object : CommentAdapter.OnCommentClickListener {
                override fun onCommentClick(item: TypeUiModel) {
                    viewModel.let { vm ->
                        val types = vm.state.value.types
                        // Matches by name against the current state's types: a tapped item named
                        // like the third entry gives index 2, while no match gives -1, which
                        // becomes null and skips the update.
                        types.indexOfFirst { item.name == it.name }.let { i ->
                            if (i > -1) i else null
                        }?.let { i ->
                            vm.updateState(TypeSelector(i))
                        }
                    }
                    this@InquireDialog.dismiss()
                }
            }
        )
    }
}
