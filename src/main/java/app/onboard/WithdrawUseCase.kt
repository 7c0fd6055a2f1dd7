/*
 * Signs the current user out on the IO dispatcher: it reads the stored user id once and clears
 * local user data, then runs the analytics, chat, session and messaging teardown concurrently.
 */
package app.onboard

import app.chat2.ChatService
import app.chat2.PeriodicTask
import app.datasource.UserSession
import app.repository.UserRepository
import app.AppAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WithdrawUseCase(
    val sessionRep: UserSession,
    val userRepository: UserRepository,
    val sendBirdProvider: ChatService,
    val firebaseMessagingProvider: PeriodicTask,
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // first() takes the id before clearAll is launched below, so the start call still gets
            // it; a null id skips start.
            val userId = sessionRep.observeUserId().first()
            userRepository.clearLocalData()
            joinAll(
                launch { AppAnalytics.tracker?.reset() },
                launch { sendBirdProvider.disconnect() },
                launch { sessionRep.clearAll() },
                launch { userId?.run { firebaseMessagingProvider.start(this) } },
            )
        }
    }
}
