/*
 * Returns repository.observeSession() unchanged; what the stream holds and when it emits depend
 * entirely on the repository.
 */
package app.domain.user

import app.model.User2
import app.repository.UserRepository
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user as kept on the device; null while no user is stored.
 */
class FetchUserUseCase(
    private val repository: UserRepository
) {
    operator fun invoke(): Flow<User2?> = repository.observeSession()
}
