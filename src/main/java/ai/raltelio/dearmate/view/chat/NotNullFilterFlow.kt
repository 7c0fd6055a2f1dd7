/*
 * Wraps a state flow so that each collect goes through NotNullFilterCollector, passing on only
 * states whose last response is non-null.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotNullFilterFlow(private val flow: Flow<State>) : Flow<State> {
    override suspend fun collect(collector: FlowCollector<State>) {
        flow.collect(NotNullFilterCollector(collector))
    }
}
