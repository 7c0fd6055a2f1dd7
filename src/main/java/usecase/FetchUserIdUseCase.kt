/*
 * Passes through the session's observeUserId flow unchanged to the caller.
 */
package usecase

import app.datasource.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * The signed-in user's id; null when signed out.
 */
class FetchUserIdUseCase(
    val repository: UserSession
) {
    operator fun invoke(): Flow<Long?> = repository.observeUserId()
}
