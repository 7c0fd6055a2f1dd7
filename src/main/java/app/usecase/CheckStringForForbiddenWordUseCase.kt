/*
 * Checks the text for forbidden words through the repository, returning its BooleanResult or
 * rethrowing the failure.
 */
package app.usecase

import app.model.BooleanResult
import app.repository.CommonRepository

class CheckStringForForbiddenWordUseCase(
    private val repository: CommonRepository
) {
    suspend fun checkForbiddenWord(text: String): BooleanResult {
        return repository.getStringCheck_onForbiddenWord(text).getOrThrow()
    }
}
