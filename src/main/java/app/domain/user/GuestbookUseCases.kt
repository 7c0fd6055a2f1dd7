/*
 * Thin use cases over UserRepository for guestbook entries: editing, deleting, like and unlike,
 * and the shared flow of guestbook change events. Deletion fills in a missing user id from the
 * session before calling the repository. Like and unlike unwrap the repository's Result with
 * getOrThrow, so a failure reaches the caller as a thrown exception.
 */
package app.domain.user

import app.datasource.UserSession
import app.model.CommentAction
import app.repository.UserRepository
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

/**
 * 방명록: editing and deleting an entry, liking one (v2 like/unlike), and the change events that
 * open profile and guestbook screens follow.
 */
class UpdateGuestbookUseCase(val repository: UserRepository) {
    suspend operator fun invoke(comment: String, commentId: Int) = repository.updateGuestbook(comment, commentId)
}

/** Deletes an entry of the guestbook of [userId]; null means the signed-in user's own. */
class DeleteGuestbookUseCase(val repository: UserRepository, private val sessionRepository: UserSession) {
    suspend operator fun invoke(commentId: Int, userId: Long?) {
        // Falls back to the first user id the session emits; if that is null too, -1 is passed on.
        repository.deleteGuestbook(commentId, userId ?: sessionRepository.observeUserId().first() ?: -1L)
    }
}

/** Like and unlike of a guestbook entry: the new flag, like count and unlike count. */
class CommentLikeUseCase(val repository: UserRepository) {
    suspend fun like(commentId: Int): Triple<Boolean, Int, Int> = repository.toggleLikeState(commentId).getOrThrow()

    suspend fun unlike(commentId: Int): Triple<Boolean, Int, Int> = repository.toggleUnLikeState(commentId).getOrThrow()
}

class FetchGuestbookEventUseCase(val repository: UserRepository) {
    fun observeEvents(): SharedFlow<CommentAction> = repository.guestbookUpdateFlow
}
