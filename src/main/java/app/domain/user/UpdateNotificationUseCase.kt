/*
 * Reads and updates push notification settings through the repository, rethrowing any failed
 * Result as an exception.
 */
package app.domain.user

import app.model.NotificationData
import app.repository.UserRepository

class UpdateNotificationUseCase(
    val repository: UserRepository
) {
    suspend fun getUserPushSetting(): NotificationData {
        return repository.getUserPushSetting().getOrThrow()
    }

    /**
     * Returns the settings the repository reports after the update, not the argument itself.
     */
    suspend operator fun invoke(data: NotificationData): NotificationData {
        return repository.updateNotification2(data).getOrThrow()
    }
}
