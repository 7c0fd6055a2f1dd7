package ai.raltelio.dearmate.view.chat

object ErrorSelector : Selector<State, Emoji?> {
    /**
     * Returns lastResponse as is, so null is passed through to callers.
     */
    override fun invoke(state: State): Emoji? {
        return state.lastResponse
    }
}
