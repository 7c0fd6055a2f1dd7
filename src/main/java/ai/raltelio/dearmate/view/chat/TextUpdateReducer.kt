/*
 * Returns a copy of the state with userMessage set to the given text.
 */
package ai.raltelio.dearmate.view.chat

class TextUpdateReducer(val text: String) : Reducer<State> {
    override fun invoke(currentState: State): State {
        return currentState.copy(userMessage = text)
    }
}
