package app.binding.callback

import android.widget.EditText
import app.binding.listener.IntStringListener

/**
 * Equal text returns early. Otherwise the text is set and the cursor moves to its end, and any
 * exception is only printed.
 */
fun EditText.setTextKeepingSelection(text: String?) {
    if (text != null) {
        try {
            if (this.text.toString() == text) {
                return
            }
            setText(text)
            setSelection(text.length)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun EditText.addTextChangeListener(listener: IntStringListener) =
    addTextChangedListener(TextChangeWatcher(listener))
