package ui.mate.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as w_2
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState as a_2

/**
 * Every invocation writes the same captured state into its receiver.
 */
class SemanticsUpdateLambda(
    private val state: a_2
) : (w_2) -> Unit {

    override fun invoke(s: w_2) {
        // Sets the delegated semantics property at index 16 to the given state
        s.toggleableState = state
    }
}
