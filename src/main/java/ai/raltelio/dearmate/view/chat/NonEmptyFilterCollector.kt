/*
 * Forwards a state only when both its base message list and its emoji list have entries; if either
 * list is empty, the state is dropped.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyFilterCollector(private val collector: FlowCollector<State>) : FlowCollector<State> {
    override suspend fun emit(
        value: State
    ) {
        if (value.baseMessage.messages.isNotEmpty() && value.emojis.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
