package data

import app.domain.user.FetchUserUseCase
import kotlinx.coroutines.flow.first

object UserDataManager {

    /**
     * The signed-in user's profile image URL (read by the avatar selection sheet).
     */
    var cachedUserName = ""

    suspend fun init(fetchUser: FetchUserUseCase) {
        // Only the first emission is read. A null profile image stays empty, so the next init
        // fetches again.
        if (cachedUserName.isEmpty()) {
            cachedUserName = fetchUser()
                .first()
                ?.profileImage
                .orEmpty()
        }
    }
}
