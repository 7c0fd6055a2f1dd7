package ui.mate.semantics

import k8.q_2
import k8.t_2
import k8.w_2
import l8.a_2

/**
 * Every invocation writes the same captured state into its receiver.
 */
class SemanticsUpdateLambda(
    private val state: a_2
) : (w_2) -> Unit {

    override fun invoke(s: w_2) {
        // Sets the delegated semantics property at index 16 to the given state
        q_2.v.a(s, t_2.a[16], state)
    }
}
