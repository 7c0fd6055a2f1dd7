/*
 * Supplies the starting sort state: a new mutable Boolean set to true, meaning by date.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object RefreshByDateDefaultAction : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
