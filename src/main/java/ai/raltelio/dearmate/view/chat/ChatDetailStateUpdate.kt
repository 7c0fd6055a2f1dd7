/*
 * Holds named reducers of the chat state. INITIAL keeps every field except the two message lists,
 * which it replaces with empty ones.
 */
package ai.raltelio.dearmate.view.chat

import app.model3.Messages

/**
 * Resets of the chat state. INITIAL empties both message lists, as when the screen turns to a
 * channel whose messages are still to be loaded.
 */
enum class ChatDetailStateUpdate : Reducer<State> {
    INITIAL {
        override fun invoke(currentState: State): State =
            currentState.copy(baseMessage = Messages(), pendingMessage = Messages())
    };
}
