/*
 * Returns a copy of the state with userMessage replaced by the given name.
 */
package ai.raltelio.dearmate.view.chat

class NameUpdateReducer(val name: String) : Reducer<State> {
    override fun invoke(currentState: State): State {
        return currentState.copy(userMessage = name)
    }
}
