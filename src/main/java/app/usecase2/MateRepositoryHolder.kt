package app.usecase2

import app.repository.DataRepository

/**
 * 메이트 DataRepository
 */
class MateRepositoryHolder(val repository: DataRepository) {
    /** Sends an inquiry of the given type. */
    suspend operator fun invoke(content: String, typeId: Int) = repository.markNotificationRead(typeId, content)
}
