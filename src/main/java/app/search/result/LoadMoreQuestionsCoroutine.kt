package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel

object LoadMoreQuestionsCoroutine {

    // Searches again with the current result count as offset and stores the result in the state
    suspend fun loadMoreQuestions(viewModel: SearchResultQuestionViewModel) {
        // The offset is the number of questions already held. For example, with 20 loaded, the
        // search starts at 20.
        val questions = viewModel.searchUseCase.repository.search(
            null,
            viewModel.keyword.value,
            viewModel.state.value.questions.size
        )
        viewModel.updateState { copy(questions = this.questions + questions) }
    }
}

/** A page of questions whose text holds [keyword], from [offset] on. */
private suspend fun app.repository.QuestionRepository.search(id: String?, keyword: String, offset: Int) =
    getComments(id.orEmpty(), keyword, offset)
