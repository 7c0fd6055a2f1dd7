/*
 * A chat-state reducer that replaces the feedback text with the given string.
 */
package ai.raltelio.dearmate.view.chat

/**
 * The text typed in the feedback sheet; the other fields are kept.
 */
class TextStateUpdate(private val text: String) : Reducer<State> {
    override fun invoke(currentState: State): State = currentState.copy(feedbackText = text)
}
