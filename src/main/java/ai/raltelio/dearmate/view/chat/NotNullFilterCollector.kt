/*
 * Forwards a state to the wrapped collector only when its last response is set; states with a null
 * last response are skipped.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.FlowCollector

class NotNullFilterCollector(private val collector: FlowCollector<State>) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        if (value.lastResponse != null) {
            collector.emit(value)
        }
    }
}
