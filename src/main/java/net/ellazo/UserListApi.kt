/*
 * Declares one suspend call that returns avatar data as a list wrapped in Result.
 */
package net.ellazo

import app.model2.AvatarData

interface UserListApi {
    suspend fun fetchUserList(): Result<List<AvatarData>>
}
