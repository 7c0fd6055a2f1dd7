/*
 * Logs the current user out: it reads the stored user id first, calls the auth repository's
 * logout, then runs four cleanup steps concurrently inside one coroutine scope.
 */
package app.onboard

import app.AppAnalytics
import app.chat2.ChatService
import app.chat2.PeriodicTask
import app.repository.AuthRepository
import app.datasource.UserSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * 로그아웃 유스케이스
 */
class LogoutUseCase(
    private val sessionRep: UserSession,
    private val authRepository: AuthRepository,
    private val sendBirdProvider: ChatService,
    private val firebaseMessagingProvider: PeriodicTask,
) {
    suspend operator fun invoke() {
        coroutineScope {
            // The id has to be read before clearAll runs below, because the last step still needs
            // it, and firstOrNull gives null if the flow ends without a value.
            val userId = sessionRep.observeUserId().firstOrNull()

            authRepository.logout()

            joinAll(
                launch {
                    // The analytics identity set at login is dropped.
                    AppAnalytics.tracker?.reset()
                },
                launch {
                    sendBirdProvider.disconnect()
                },
                launch {
                    sessionRep.clearAll()
                },
                launch {
                    // With no stored id, the periodic task is not started.
                    userId?.let { firebaseMessagingProvider.start(it) }
                },
            )
        }
    }
}
