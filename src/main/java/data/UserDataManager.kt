package data

import app.repository.UserRepository
import kotlinx.coroutines.flow.first

object UserDataManager {

    var cachedUserId = ""

    suspend fun init(fetchUser: UserRepository) {
        // Only the first emission is read. A null profile image stays empty, so the next init
        // fetches again.
        if (cachedUserId.isEmpty()) {
            cachedUserId = fetchUser
                .observeSession()
                .first()
                ?.profileImage
                .orEmpty()
        }
    }
}
