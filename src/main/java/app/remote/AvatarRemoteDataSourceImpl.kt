/*
 * Fetches a list from AvatarApi and copies each entry of its data into an AvatarData field by
 * field, returning the list, or the caught failure, as a Result.
 */
package app.remote

import api.AvatarApi
import app.model2.AvatarData
import net.ellazo.UserListApi

class AvatarRemoteDataSourceImpl(
    private val avatarApi: AvatarApi
) : UserListApi {
    override suspend fun fetchUserList(): Result<List<AvatarData>> = kotlin.runCatching {
        avatarApi.a()
    }.map { response ->
        response.data.map {
            AvatarData(
                name = it.name,
                description = it.description,
                profileImage = it.profileImage,
                id = it.id,
                parentMateId = it.parentMateId
            )
        }
    }
}
