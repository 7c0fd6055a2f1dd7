package app.onboard

import validation.UserPatterns
import app.repository.UserRepository
import java.util.regex.Pattern

/**
 * 이메일 확인 유스케이스
 */
class EmailValidationUseCase(
    private val userRep: UserRepository
) {
    /**
     * 이메일 형식을 확인한 뒤 저장소의 확인 결과를 반환
     * @param email 확인할 이메일
     */
    suspend fun checkEmail(email: String?): Boolean {
        // The pattern is compiled again on every call.
        val emailPattern = UserPatterns.EMAIL.pattern()
        val pattern = Pattern.compile(emailPattern)
        // A null email is matched as an empty string. A failed match throws before the repository
        // is queried.
        if (!pattern.matcher(email ?: "").matches()) {
            throw IllegalArgumentException("이메일이 필요합니다.")
        }
        return userRep.checkEmailExists(email!!)
    }
}
