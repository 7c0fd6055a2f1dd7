/*
 * A chat-state reducer that rebuilds the pending messages without any that equal one of items.
 */
package ai.raltelio.dearmate.view.chat

import app.alert.BaseMessage
import app.model3.Messages

/**
 * Takes the given unsent messages out of the pending list (a failed message the user deletes).
 */
class SetPrioritizedItemsState(private val items: List<BaseMessage>) : Reducer<State> {
    /**
     * Matching uses equals; an empty items list leaves the pending messages as they were.
     */
    override fun invoke(currentState: State): State =
        currentState.copy(pendingMessage = Messages(currentState.pendingMessage.messages.filterNot { it in items }))
}
