/*
 * Follows the saved user id and switches to that user's auth stream whenever the id changes,
 * cancelling the previous stream. Null ids are dropped, so nothing is emitted before an id is
 * saved. A cleared id emits nothing new, so the last stream keeps running.
 */
package app.domain.user

import app.datasource.UserSession
import app.model.Auth
import app.repository.AuthRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The signed-in user's screen lock (PIN and whether it is on); null while none is set.
 */
class FetchAuthUseCase(
    private val repository: AuthRepository,
    private val sessionRepository: UserSession
) {
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(): Flow<Auth?> =
        sessionRepository.observeUserId().filterNotNull().flatMapLatest { repository.observeUser(it) }
}
