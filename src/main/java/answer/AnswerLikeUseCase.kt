/*
 * Wraps the repository's like toggle as a suspending callable and returns whatever updateLike
 * reports.
 */
package answer

import app.repository.QuestionRepository

/** Likes or unlikes an answer of the day's question; true when it is now liked. */
class AnswerLikeUseCase(private val repository: QuestionRepository) {
    suspend operator fun invoke(answerId: Int): Boolean = repository.updateLike(answerId)
}
