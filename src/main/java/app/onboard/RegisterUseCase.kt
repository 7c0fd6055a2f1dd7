package app.onboard

import validation.UserPatterns
import app.chat2.PeriodicTask
import app.exception.NicknameDuplicateException
import app.model.LoginType
import app.repository.AuthRepository
import app.repository.FileRepository
import app.datasource.UserSession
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
    private val sessionRepository: UserSession,
    private val firebaseMessagingProvider: PeriodicTask
) {

    /**
     * Email and nickname are checked before the image upload and registration, so rejected input
     * triggers neither. An empty birth date becomes null, and dashes are stripped, e.g.
     * "1990-01-01" becomes "19900101".
     */
    suspend operator fun invoke(
        email: String?,
        password: String?,
        token: String?,
        type: LoginType,
        marketing: Boolean,
        nickname: String?,
        profileImage: String?,
        birth: String?,
        description: String?
    ) {
        // Email validation
        val emailPattern = Pattern.compile(UserPatterns.EMAIL.pattern())
        // A null email is matched as an empty string.
        if (!emailPattern.matcher(email ?: "").matches()) {
            throw IllegalArgumentException("이메일이 필요합니다.")
        }

        // Nickname availability (only when provided)
        if (!nickname.isNullOrEmpty()) {
            // A null or empty nickname skips this check but is still passed to register.
            val available = userRepository.checkNickname(nickname)
            if (!available) {
                throw NicknameDuplicateException()
            }
        }

        // Upload profile image if provided


        val imageUrl = profileImage?.let { fileRepository.uploadPictureImage(it) }
        // Clean birth date format
        val cleanedBirth = birth?.takeIf { it.isNotEmpty() }?.replace("-", "")
        // Register user
        val user = authRepository.register(
            email = email!!,

            password = password,
            token = token,
            accountType = type,
            marketing = marketing,
            nickname = nickname,
            profileImage = imageUrl,
            birth = cleanedBirth,
            description = description
        ).getOrThrow()
        // Parallel post-registration work
        withContext(Dispatchers.IO) {
            // These three run concurrently on the IO dispatcher in no set order, only after
            // register succeeds. If one fails, the rest are cancelled and invoke rethrows.
            val saveUser = launch { userRepository.updateUser(user) }
            val saveSession = launch { sessionRepository.saveUserId(user.userId) }
            val registerFcm = launch { firebaseMessagingProvider.stop(user.userId) }
            joinAll(saveUser, saveSession, registerFcm)
        }
    }
}
