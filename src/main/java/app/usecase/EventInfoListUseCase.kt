/*
 * Fetches the event configuration from the repository and rethrows any failure instead of
 * returning a result wrapper.
 */
package app.usecase

import app.model.EventConfig
import app.repository.CommonRepository

class EventInfoListUseCase(
    private val repository: CommonRepository
) {
    suspend operator fun invoke(): EventConfig {
        return repository.getEventList().getOrThrow()
    }
}
