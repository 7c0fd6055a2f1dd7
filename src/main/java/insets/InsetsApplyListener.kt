/*
 * Relies on the layout's insetsAttached flag and type mask, and keeps no state of its own.
 */
package insets

import ai.raltelio.dearmate.util.widget.AnimatedInsetFrameLayout
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Set on the root view by [AnimatedInsetFrameLayout]: keeps the latest insets on the layout and pads
 * it by the insets of its type mask. While an IME animation runs, the IME part is left to the
 * animation callback, which pads the layout frame by frame.
 */
class InsetsApplyListener(val layout: AnimatedInsetFrameLayout) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        layout.lastInsets = insets
        val types = if (layout.insetsAttached) {
            // With a mask of system bars plus IME, insetsAttached drops the IME bit, so only the
            // bar insets pad the layout here.
            layout.getTypeMask() and WindowInsetsCompat.Type.ime().inv()
        } else layout.getTypeMask()
        val padding = insets.getInsets(types)
        layout.setPadding(padding.left, padding.top, padding.right, padding.bottom)
        // Returning CONSUMED stops the insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }
}
