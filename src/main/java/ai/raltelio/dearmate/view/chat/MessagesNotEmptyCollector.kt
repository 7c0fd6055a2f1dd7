/*
 * Passes a state on to the wrapped collector only when its menu list has entries; any other state
 * is dropped without error.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.FlowCollector

class MessagesNotEmptyCollector(
    private val collector: FlowCollector<State>
) : FlowCollector<State> {
    override suspend fun emit(
        value: State
    ) {
        if (value.menuList.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
