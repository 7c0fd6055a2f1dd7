/*
 * Turns a TextView's edits into a flow of its text. Each collector must start on the main thread,
 * registers its own TextWatcher and removes it when collection ends.
 */
package textflow

import reactivecircus.flowbinding.common.checkMainThread
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

fun TextView.textChanges() = callbackFlow<CharSequence> {
    checkMainThread()
    val watcher = TextChangeWatcher(this)
    addTextChangedListener(watcher)

    awaitClose { removeTextChangedListener(watcher) }
}

internal class TextChangeWatcher(
    private val collector: ProducerScope<CharSequence>
) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // trySend never suspends the UI thread. If the channel buffer is full, the change is
        // dropped.
        collector.trySend(s)
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }
    
}
