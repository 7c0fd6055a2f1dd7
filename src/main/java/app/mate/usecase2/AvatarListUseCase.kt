/*
 * Fetches avatars from AvatarRepository and rethrows the Result's failure instead of returning it.
 */
package app.mate.usecase2

import app.model.Avatar
import app.repository.AvatarRepository

/** The avatars a user can chat as. */
class AvatarListUseCase(private val repository: AvatarRepository) {
    suspend fun fetchAvatarList(): List<Avatar> = repository.getAvatars().getOrThrow()
}
