/*
 * Runs a fresh question search for a keyword and puts the first page into the view model's state,
 * replacing any earlier results.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel

object SearchQuestionsCoroutine {

    suspend fun searchQuestions(
        viewModel: SearchResultQuestionViewModel,
        keyword: String
    ) {
        // Offset 0 asks for the first page, and the null id becomes an empty string.
        val questions = viewModel.searchUseCase.repository.search(null, keyword, 0)
        viewModel.updateState { copy(questions = questions) }
    }
}

/** A page of questions whose text holds [keyword], from [offset] on. */
private suspend fun app.repository.QuestionRepository.search(id: String?, keyword: String, offset: Int) =
    getComments(id.orEmpty(), keyword, offset)
