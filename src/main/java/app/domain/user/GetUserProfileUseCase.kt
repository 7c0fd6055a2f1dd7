/*
 * Fetches a profile with its comments and a count. When the profile is the signed-in user's own,
 * it stores the profile and its mates locally. It then flags the viewer's own comments and returns
 * all three together.
 */
package app.domain.user

import app.model.ChatRole
import app.model.Comment
import app.model.User2
import app.repository.ChannelRepository
import app.datasource.UserSession
import app.repository.UserRepository
import kotlinx.coroutines.flow.first

class GetUserProfileUseCase(
    private val userRepository: UserRepository,
    private val mateRepository: ChannelRepository,
    private val sessionRepository: UserSession
) {
    suspend operator fun invoke(userId: Long?): Triple<User2, List<Comment>, Int> {
        val myUserId = sessionRepository.observeUserId().first()
        // Falls back to the session's id when userId is null; if both are null it throws before
        // any repository call.
        val targetId = userId ?: myUserId ?: throw IllegalArgumentException("존재하지 않는 아이디입니다.")
        val (profile, comments, cnt) = userRepository.getUserDetail(targetId)

        // 본인 프로필인 경우에만 로컬에 저장
        if (myUserId != null && targetId == myUserId) {
            userRepository.updateUser(profile)

            // Mates are cached under the signed-in user's id, and only when the profile carries a
            // non-null list.
            profile.mates?.let { list ->
                mateRepository.cacheMates(myUserId, list)
            }
        }

        // Uses the same mine rule as the guestbook list: matching author id and a USER publisher
        // type.
        comments.map { comment ->
            val isMine = myUserId != null && myUserId == (comment.user?.userId ?: -1L) && comment.publisherType == ChatRole.USER
            comment.copy(isMine = isMine)
        }.let {
            return Triple(profile, it, cnt)
        }
    }
}
