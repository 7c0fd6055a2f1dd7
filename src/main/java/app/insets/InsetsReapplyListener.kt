package app.insets

import android.view.View

/**
 * Re-applies window insets to [insetsView] once [anchorView] is attached.
 */
class InsetsReapplyListener(
    val anchorView: View,
    val insetsView: View
) : View.OnAttachStateChangeListener {

    /**
     * Removing itself from anchorView makes this a one-shot reaction to the first attach.
     */
    override fun onViewAttachedToWindow(view: View) {
        anchorView.removeOnAttachStateChangeListener(this)
        insetsView.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(view: View) = Unit
}
