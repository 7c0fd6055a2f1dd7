/*
 * Factory that returns a new mutable state holding true each time it is invoked.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ConstantTrueProvider : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(true)
}
