/*
 * Fetches the list of UI type info from the repository and rethrows any failure.
 */
package app.usecase

import app.model.UiTypeInfo
import app.repository.CommonRepository

class UiModuleUseCase(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(): List<UiTypeInfo> {
        return repository.getUiOrder().getOrThrow()
    }
}
