/*
 * Fetches the user list from UserListApi and copies each entry field for field into an Avatar. A
 * failed fetch is returned as the same failed Result, and an empty list stays empty.
 */
package data

import app.model.Avatar
import net.ellazo.UserListApi
import app.repository.AvatarRepository

class AvatarRepositoryImpl(
    private val remoteSource: UserListApi
): AvatarRepository {
    override suspend fun getAvatars(): Result<List<Avatar>> {

        return remoteSource.fetchUserList().map { list ->
            list.map {
                Avatar(
                    id = it.id,
                    name = it.name,
                    description = it.description,
                    profileImage = it.profileImage,
                    parentMateId = it.parentMateId
                )
            }
        }
    }
}
