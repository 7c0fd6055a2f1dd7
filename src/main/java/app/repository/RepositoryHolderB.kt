package app.repository

import app.datasource.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * Exposes one Repository to Java callers as a plain field.
 */
class RepositoryHolderB(@JvmField val repository: UserSession) {
    /** Whether the Android 13 notification permission is still to be asked for. */
    operator fun invoke(): Flow<Boolean> = repository.observeTiramisuNotification()
}
