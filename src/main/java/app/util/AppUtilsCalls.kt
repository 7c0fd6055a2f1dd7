/*
 * Each @JvmStatic member forwards to a Kotlin extension, so Java calls
 * AppUtils.setVisibleOrGone(view, true) rather than the file-class form.
 */
package app.util

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.chatbot.ui.ChatBotUiModel
import app.platform.FontProvider

/** The app's view and dialog helpers in the form called as `AppUtils.x(...)` (Java and Kotlin). */
object AppUtils {
    @JvmStatic
    fun setVisibleOrGone(view: View, visible: Boolean) = view.setVisibleOrGone(visible)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = view.setVisibleOrInvisible(visible)

    @JvmStatic
    fun showDialogIfAbsent(dialog: DialogFragment, fragmentManager: FragmentManager?, tag: String?) =
        dialog.showDialogIfAbsent(fragmentManager, tag)

    /**
     * This, showFragment and showDialogIfAbsent all forward to one extension, so changing that
     * extension changes all three names.
     */
    @JvmStatic
    fun showIfAbsent(dialog: DialogFragment, fragmentManager: FragmentManager?, tag: String?) =
        dialog.showDialogIfAbsent(fragmentManager, tag)

    @JvmStatic
    fun showFragment(dialog: DialogFragment, fragmentManager: FragmentManager?, tag: String?) =
        dialog.showDialogIfAbsent(fragmentManager, tag)

    @JvmStatic
    fun dismissDialogSafely(dialog: DialogFragment) = dialog.dismissDialogSafely()

    @JvmStatic
    fun isInputValid(model: ChatBotUiModel, res: FontProvider): Boolean = model.isInputValid(res)

    /** Binding adapter of layout_marginTop: the top margin in px (the mate page and puppy form spacings). */
    @JvmStatic
    fun setMarginTop(view: View, margin: Float) {
        // A view with no params or with params that are not MarginLayoutParams is left untouched.
        val params = view.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        // toInt truncates, so a margin of 12.7f becomes 12 px.
        params.topMargin = margin.toInt()
        // Assigning layoutParams back requests a new layout, which makes the new margin take
        // effect.
        view.layoutParams = params
    }
}
