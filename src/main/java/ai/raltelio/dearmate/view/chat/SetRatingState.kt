/*
 * A chat-state reducer that stores the rating string exactly as given.
 */
package ai.raltelio.dearmate.view.chat

/**
 * The rating chosen in the feedback sheet; the other fields are kept.
 */
class SetRatingState(private val rating: String) : Reducer<State> {
    override fun invoke(currentState: State): State = currentState.copy(feedbackRating = rating)
}
