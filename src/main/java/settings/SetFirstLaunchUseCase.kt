/*
 * Calls markNotFirstLaunch on the session, so it must run inside a coroutine.
 */
package settings

import app.datasource.UserSession

/**
 * Notes that the first-run guide has been shown.
 */
class SetFirstLaunchUseCase(
    val repository: UserSession
) {
    suspend operator fun invoke() = repository.markNotFirstLaunch()
}
