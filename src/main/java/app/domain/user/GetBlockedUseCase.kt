/*
 * Returns whatever list the repository's getUserList call gives, with no filtering or mapping.
 */
package app.domain.user

import app.model.User2
import app.repository.UserRepository

/**
 * The users the signed-in user has blocked.
 */
class GetBlockedUseCase(val repository: UserRepository) {

    suspend operator fun invoke(): List<User2> = repository.getUserList()
}
