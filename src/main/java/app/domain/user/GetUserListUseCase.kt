/*
 * Loads one page of a user's guestbook, using the signed-in user when no userId is given, and
 * flags each comment the signed-in user wrote before returning the page with the repository's
 * count.
 */
package app.domain.user

import app.model.ChatRole
import app.model.Comment
import app.datasource.UserSession
import app.repository.UserRepository
import kotlinx.coroutines.flow.first

class GetUserListUseCase(
    private val sessionRepository: UserSession,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(userId: Long?, page: Int): Pair<List<Comment>, Int> {
        val myUserId = sessionRepository.observeUserId().first()
        val id = userId ?: myUserId ?: throw IllegalArgumentException("존재하지 않는 ID 입니다.")
        val (data, number) = userRepository.getGuestbookPage(page, id)
        // A comment is marked mine only when the session id equals its author's id and it was
        // posted as ChatRole.USER; a missing author is compared as -1L.
        return data.map { comment ->
            comment.copy(isMine = myUserId != null && myUserId == (comment.user?.userId ?: -1L) && comment.publisherType == ChatRole.USER)
        } to number
    }
}
