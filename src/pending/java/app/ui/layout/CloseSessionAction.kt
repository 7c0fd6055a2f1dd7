/*
 * Callback that returns true on every call, launching closeSession in the scope only when the
 * state confirms the change to Closed.
 */
package app.ui.layout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CloseSessionAction(
    private val viewModel: SessionViewModel,
    private val scope: CoroutineScope
) : () -> Boolean {

    override fun invoke(): Boolean {
        if (viewModel.state.confirmStateChange(SessionState.Closed)) scope.launch { viewModel.closeSession() }
        return true
    }
}
