/*
 * Exposes the repository's answer-update stream, so callers collect likes and deletions without
 * holding the repository itself.
 */
package answer

import app.model.AnswerAction
import app.repository.QuestionRepository
import kotlinx.coroutines.flow.SharedFlow

/** Likes and deletions of answers, as the question repository announces them. */
class FetchAnswerUseCase(private val repository: QuestionRepository) {
    operator fun invoke(): SharedFlow<AnswerAction> = repository.answerUpdatesFlow
}
