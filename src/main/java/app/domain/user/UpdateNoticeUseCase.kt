/*
 * Forwards the notice text to UserRepository.updateNotice; any result or exception passes straight
 * to the caller.
 */
package app.domain.user

import app.repository.UserRepository

/**
 * Sets the guestbook notice of the signed-in user's profile.
 */
class UpdateNoticeUseCase(val userRepository: UserRepository) {

    suspend operator fun invoke(notice: String) = userRepository.updateNotice(notice)
}
