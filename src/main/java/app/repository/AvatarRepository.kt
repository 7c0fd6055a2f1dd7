/*
 * Contract for loading the avatar list, with failure carried in Result.
 */
package app.repository

import app.model.Avatar

/**
 * Implemented by data.AvatarRepositoryImpl.
 */
interface AvatarRepository {
    suspend fun getAvatars(): Result<List<Avatar>>
}
