/*
 * Wraps a state flow so that each collect sends values through MessagesNotEmptyCollector, letting
 * only states with a non-empty menu list through.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesNotEmptyFlow(
    private val source: Flow<State>
) : Flow<State> {
    override suspend fun collect(
        collector: FlowCollector<State>
    ) {
        source.collect(MessagesNotEmptyCollector(collector))
    }
}
