/*
 * Calls the callback with the opposite of the current state value.
 */
package app.chat3

import androidx.compose.runtime.State

class ToggleInvoker(
    val callback: (Boolean) -> Unit,
    val state: State<Boolean>
) : () -> Unit {

    override fun invoke() {
        this.callback.invoke(!state.value)
    }
}
