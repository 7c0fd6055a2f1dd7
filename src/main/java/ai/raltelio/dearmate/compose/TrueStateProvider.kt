/*
 * Supplies the initial saveable state: a new mutable boolean that starts as true on each call.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object TrueStateProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
