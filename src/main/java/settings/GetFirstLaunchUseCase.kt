/*
 * Passes through the session's observeFirstLaunch flow unchanged; collecting it is left to the
 * caller.
 */
package settings

import app.datasource.UserSession
import kotlinx.coroutines.flow.Flow

/**
 * Whether the app runs for the first time (the first-run guide is still to be shown).
 */
class GetFirstLaunchUseCase(
    val repository: UserSession
) {
    fun isFirstLaunch(): Flow<Boolean> = repository.observeFirstLaunch()
}
