package app.usecase

import app.model.BooleanResult
import app.repository.CommonRepository

class CheckStringForForbiddenWordUseCase(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(text: String): BooleanResult {
        // Any failure in the repository result is rethrown to the caller.
        return repository.checkForbiddenWord(text).getOrThrow()
    }
}
