/*
 * An unchanged nickname returns false without a repository call; otherwise the result is the
 * negated checkNickname answer.
 */
package app.domain.user

import app.repository.UserRepository

/**
 * Whether another user already has the nickname; the user's own current nickname never counts.
 */
class CheckNicknameUseCase(val repository: UserRepository) {

    suspend operator fun invoke(nickname: String, current: String): Boolean =
        nickname != current && !repository.checkNickname(nickname)
}
