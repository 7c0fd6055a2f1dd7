/*
 * A stateless helper over ViewCompat.
 */
package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Hands insets that were held back during an IME animation to the view tree once it has ended. */
object InsetsDispatcher {

    /**
     * Any view of the tree may be passed, because dispatch restarts from its root so that the
     * root's listener runs.
     */
    fun dispatch(view: View, insets: WindowInsetsCompat) {
        // the apply listener sits on the root view
        ViewCompat.dispatchApplyWindowInsets(view.rootView, insets)
    }
}
