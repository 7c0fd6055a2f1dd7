/*
 * Returns a copy of the state with isLoading set to the given flag.
 */
package ai.raltelio.dearmate.view.chat

class BooleanFlagReducer(val flag: Boolean) : Reducer<State> {
    override fun invoke(currentState: State): State {
        return currentState.copy(isLoading = flag)
    }
}
