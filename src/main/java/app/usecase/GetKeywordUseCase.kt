/*
 * Invoking the use case suspends on the repository and returns its keyword list unchanged.
 */
package app.usecase

import app.model.Keyword
import app.repository.KeywordRepository

/**
 * The popular search keywords shown before the user types.
 */
class GetKeywordUseCase(val repository: KeywordRepository) {

    suspend operator fun invoke(): List<Keyword> = repository.getKeyword()
}
