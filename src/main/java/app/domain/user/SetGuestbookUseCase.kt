/*
 * Posts a guestbook message to another user's profile after checking the input. It returns the
 * created comment, marked with whether the signed-in user wrote it.
 */
package app.domain.user

import app.model.ChatRole
import app.model.Comment
import app.datasource.UserSession
import app.repository.UserRepository
import kotlinx.coroutines.flow.first

class SetGuestbookUseCase(
    private val sessionRepository: UserSession,
    private val repository: UserRepository
) {
    suspend operator fun invoke(userId: Long?, message: String?): Comment {
        // Both input checks run before the session is read, so an empty message or a null target
        // fails without reading the session.
        if (message.isNullOrEmpty()) throw IllegalArgumentException("방명록을 입력해주세요.")
        if (userId == null) throw IllegalArgumentException("존재하지 않는 ID 입니다.")
        val myUserId = sessionRepository.observeUserId().first()
        // When no one is signed in, myUserId is null and the post goes ahead; only a target equal
        // to the session id is rejected.
        if (myUserId != null && myUserId == userId)
            throw IllegalArgumentException("본인 프로필에 방명록을 남길수 없습니다.")
        return repository.setGuestbook(userId, message).let { comment ->
            comment.copy(isMine = myUserId != null && myUserId == (comment.user?.userId ?: -1L) && comment.publisherType == ChatRole.USER)
        }
    }
}
