/*
 * Forwards the question text and mate ids unchanged to repository.submitFeedback and returns its
 * result.
 */
package app.domain.answer

import app.repository.QuestionRepository

/**
 * Proposes a question of the day, addressed to the picked mates.
 */
class SetQuestionUseCase(val repository: QuestionRepository) {

    suspend operator fun invoke(question: String, mateIds: List<Int>) = repository.submitFeedback(question, mateIds)
}
