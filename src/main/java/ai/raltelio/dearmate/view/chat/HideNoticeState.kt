/*
 * A reducer that clears only the notice-visibility flag of the chat state.
 */
package ai.raltelio.dearmate.view.chat

/**
 * Hides the mate's notice banner; the other fields are kept.
 */
object HideNoticeState : Reducer<State> {
    override fun invoke(currentState: State): State = currentState.copy(isVisibleNotice = false)
}
