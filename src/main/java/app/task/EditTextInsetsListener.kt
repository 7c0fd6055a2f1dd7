/*
 * Returns insets unchanged while an animation runs, and moves the cursor to position 0 after any
 * animation that includes the IME; DISPATCH_MODE_STOP keeps child views from receiving it.
 */
package app.task

import android.widget.EditText
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/** Moves the EditText's cursor to the start when an IME insets animation ends. */
class EditTextInsetsListener(
    @JvmField val editText: EditText
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

    final override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat = insets

    final override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (animation.typeMask and WindowInsetsCompat.Type.ime() != 0) {
            // Posted, so the selection change runs after the current frame.
            editText.post { editText.setSelection(0) }
        }
    }
}
