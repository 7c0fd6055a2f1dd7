/*
 * Forwards the keyword to repository.getComments with an empty date and start 0, fetching only the
 * first batch.
 */
package app.domain.answer

import app.model.Question
import app.repository.QuestionRepository

/**
 * The first page of questions whose text holds the keyword.
 */
class GetQuestionSearchListUseCase(val repository: QuestionRepository) {

    suspend operator fun invoke(keyword: String): List<Question> = repository.getComments("", keyword, 0)
}
