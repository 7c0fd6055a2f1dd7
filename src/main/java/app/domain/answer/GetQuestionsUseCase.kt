/*
 * Null date or search become empty strings before forwarding, so the repository never sees null;
 * start passes through unchanged.
 */
package app.domain.answer

import app.model.Question
import app.repository.QuestionRepository

/**
 * One page (20) of questions, filtered by a date prefix ("yyyy-MM" gives a month) and/or a search text.
 */
class GetQuestionsUseCase(val repository: QuestionRepository) {

    suspend fun execute(date: String?, search: String?, start: Int): List<Question> =
        repository.getComments(date.orEmpty(), search.orEmpty(), start)
}
