package app.repository

import app.datasource.UserSession

/**
 * Exposes one Repository to Java callers as a plain field.
 */
class RepositoryHolderD(@JvmField val repository: UserSession) {
    /** Notes that the Android 13 notification permission has been asked for. */
    suspend operator fun invoke() = repository.disableTiramisuNotification()
}
