/*
 * Fetches the first user once and caches its profileImage, and a null or empty image leaves the
 * cache empty so the next init fetches again.
 */
package data

import app.domain.user.FetchUserUseCase
import kotlinx.coroutines.flow.first

object UserDataManager {

    var cachedUserId = ""

    suspend fun init(fetchUser: FetchUserUseCase) {
        if (cachedUserId.isEmpty()) {
            cachedUserId = fetchUser()
                .first()
                ?.profileImage
                .orEmpty()
        }
    }
}
