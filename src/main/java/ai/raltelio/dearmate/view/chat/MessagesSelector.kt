package ai.raltelio.dearmate.view.chat

object MessagesSelector : Selector<State, List<MiddleMessage>?> {
    override fun invoke(state: State): List<MiddleMessage>? {
        // Returns menuList directly; this selector does no filtering or copying.
        return state.menuList
    }
}
