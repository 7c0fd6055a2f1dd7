/*
 * Wraps a state flow so that each collect goes through NonEmptyFilterCollector, emitting only
 * states that have both messages and emojis.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterFlow(private val flow: Flow<State>) : Flow<State> {
    override suspend fun collect(
        collector: FlowCollector<State>
    ) {
        flow.collect(NonEmptyFilterCollector(collector))
    }
}
