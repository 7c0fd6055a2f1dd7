/*
 * Reports the text after each edit to the callback's listener, tagged with the callback's
 * sourceId. The before and during hooks do nothing, and a null callback or null text is ignored.
 */
package app.binding.callback

import android.text.Editable
import android.text.TextWatcher
import app.binding.listener.IntStringListener

class TextChangeWatcher(private val callback: IntStringListener?) :
    TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {
            callback?.let { it.listener.onStringResult(it.sourceId, s.toString()) }
        }
    }
}
