package app.binding.callback

import android.widget.EditText
import app.binding.listener.IntStringListener

/**
 * Equal text returns early. Otherwise the cursor moves to the length of text, and any exception is
 * only printed.
 */
fun EditText.setTextKeepingSelection(text: String?) {
    if (text != null) {
        try {
            if ((this.text as CharSequence) == text) {
                return
            }
            setSelection(text.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun EditText.addTextChangeListener(listener: IntStringListener) =
    addTextChangedListener(TextChangeWatcher(listener))
