/*
 * Adapts a TextInputField call to a function of Composer and Int. It passes the captured text,
 * enabled flag and callback, with changedBits or 1 run through updateChangedFlags.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextInputContent(private val text: String, private val enabled: Boolean, private val onValueChange: (String) -> Unit, private val changedBits: Int) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        TextInputField(text, enabled, onValueChange, p1, updateChangedFlags(changedBits or 1))
    }

}
