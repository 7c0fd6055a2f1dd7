/*
 * Passes the start position to the repository's getBlockedUsers and returns the comments it
 * yields, unchanged.
 */
package app.domain.user

import app.model.Comment
import app.repository.UserRepository

/**
 * The comments the signed-in user wrote on contents.
 */
class GetCommentsUseCase(val repository: UserRepository) {

    suspend operator fun invoke(start: Int): List<Comment> = repository.getBlockedUsers(start)
}
