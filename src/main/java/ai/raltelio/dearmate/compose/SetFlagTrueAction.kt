/*
 * Callback that sets the given boolean state to true when invoked.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
