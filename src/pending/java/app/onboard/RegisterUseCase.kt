package app.onboard

import analytics.user.EmailPatterns
import app.chat2.PeriodicTask
import app.exception.InvalidVerificationCodeException
import app.model.LoginType
import app.repository.AuthRepository
import app.repository.FileRepository
import app.repository.SessionRepository
import app.repository.UserRepository
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterUseCase(
    private val fileRepository: FileRepository,
    private val userRepository: UserRepository,
    private val authRepository: AuthRepository,
    private val sessionRepository: SessionRepository,
    private val firebaseMessagingProvider: PeriodicTask
) {

    /**
     * Email and verification code are checked before the image upload and registration, so
     * rejected input triggers neither. An empty phone number becomes null, and dashes are
     * stripped, e.g. "010-1234-5678" becomes "01012345678".
     */
    suspend operator fun invoke(
        email: String?,
        name: String?,
        birthDate: String?,
        info: LoginType?,
        agreed: Boolean,
        verificationCode: String?,
        profileImage: String?,
        phoneNumber: String?,
        referralUserId: String?
    ) {
        // Email validation
        val emailPattern = Pattern.compile(EmailPatterns.EMAIL.pattern())
        // A null email is matched as an empty string.
        if (!emailPattern.matcher(email ?: "").matches()) {
            throw IllegalArgumentException("이메일이 필요합니다.")
        }

        // Verification code validation (only when provided)
        if (!verificationCode.isNullOrEmpty()) {
            // A null or empty code skips this check but is still passed to register.
            val verified = userRepository.verifyCode(verificationCode)
            if (!verified) {
                throw InvalidVerificationCodeException()
            }
        }

        // Upload profile image if provided
        val avatarUrl = profileImage?.let { fileRepository.upload(it) }

        // Clean phone number format
        val cleanedPhone = phoneNumber?.takeIf { it.isNotEmpty() }?.replace("-", "")

        // Register user
        val user = authRepository.register(
            email = email!!,
            name = name,
            birthDate = birthDate,
            info = info,
            agreed = agreed,
            verificationCode = verificationCode,
            avatarUrl = avatarUrl,
            phoneNumber = cleanedPhone,
            referralUserId = referralUserId
        )

        // Parallel post-registration work
        withContext(Dispatchers.IO) {
            // These three run concurrently on the IO dispatcher in no set order, only after
            // register succeeds. If one fails, the rest are cancelled and invoke rethrows.
            val saveUser = launch { userRepository.saveUser(user) }
            val saveSession = launch { sessionRepository.saveSession(user.userId) }
            val registerFcm = launch { firebaseMessagingProvider.stop(user.userId) }
            joinAll(saveUser, saveSession, registerFcm)
        }
    }
}
