/*
 * Logs a user in: it rejects missing credentials, asks the auth repository for the user, then runs
 * four follow-up steps concurrently on the IO dispatcher.
 */
package app.onboard

import analytics.user.identifyUser
import app.chat2.PeriodicTask
import app.repository.AuthRepository
import app.datasource.UserSession
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 로그인 유스케이스
 */
class LoginUseCase(
    private val userRep: UserRepository,
    private val authRep: AuthRepository,
    private val sessionRep: UserSession,
    private val firebaseMessagingProvider: PeriodicTask
) {
    suspend operator fun invoke(
        email: String?, password: String?
    ) {
        if (email.isNullOrEmpty() || password.isNullOrEmpty()) {
            throw IllegalArgumentException("이메일, 패스워드가 필요합니다.")
        }
        // getOrThrow rethrows a failed login result, so no follow-up step runs without a user.
        val user = authRep.login(email, password).getOrThrow()
        withContext(Dispatchers.IO) {
            // joinAll keeps the call suspended until every launched step has finished, and a
            // failure in one cancels the others inside withContext.
            joinAll(
                launch { userRep.updateUser(user) },
                launch { sessionRep.saveUserId(user.userId) },
                launch { firebaseMessagingProvider.stop(user.userId) },
                launch { identifyUser(user) },
            )
        }
    }
}
