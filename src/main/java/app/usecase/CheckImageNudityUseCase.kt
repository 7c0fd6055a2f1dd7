/*
 * Returns the repository's Boolean image analysis result for the URL and rethrows any failure.
 */
package app.usecase

import app.repository.CommonRepository

class CheckImageNudityUseCase(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(imageUrl: String): Boolean {
        return repository.getImageSafeAnalysis(imageUrl).getOrThrow()
    }
}
