/*
 * Signs a user in through a social provider: it loads a credential for the login type, trades its
 * token with the auth repository for a user, then runs three user-keyed writes concurrently on the
 * IO dispatcher.
 */
package app.onboard

import app.chat2.DataSource
import app.chat2.PeriodicTask
import app.model.LoginType
import app.repository.AuthRepository
import app.datasource.UserSession
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialLoginUseCase(
    private val userRep: UserRepository,
    private val authRep: AuthRepository,
    private val sessionRep: UserSession,
    private val socialLoginProvider: DataSource,
    private val firebaseMessagingProvider: PeriodicTask,
) {

    suspend operator fun invoke(
        loginType: LoginType,
    ) {
        val socialLogin = socialLoginProvider.load(loginType)
        // getOrThrow rethrows a failed result, so none of the follow-up calls run.
        val user = authRep.socialLogin(socialLogin.token, loginType).getOrThrow()
        withContext(Dispatchers.IO) {
            // joinAll waits for all three children; they share the withContext scope, so one
            // failing cancels the others and rethrows to the caller.
            joinAll(
                launch { userRep.updateUser(user) },
                launch { sessionRep.saveUserId(user.userId) },
                launch { firebaseMessagingProvider.stop(user.userId) },
            )
        }
    }
}
