/*
 * Validates a profile edit or a pet profile edit, then turns the image reference into a stored URL
 * before saving. An existing https URL is kept as is, a null reference stays null, and anything
 * else is uploaded through FileRepository. The result then goes to UserRepository for the user, or
 * to ChannelRepository for the pet.
 */
package app.domain.user

import android.net.Uri
import app.model.User2
import app.repository.ChannelRepository
import app.repository.FileRepository
import app.repository.UserRepository
import app.exception.NicknameDuplicateException

/** 회원 정보 수정 유즈케이스 */
class UpdateProfileUseCase(
    private val repository : UserRepository,
    private val fileRepository: FileRepository,
    private val puppyRepository: ChannelRepository,
) {
    suspend fun updateProfile(
        imageUrl: String?,
        userNickname: String?,
        introduce: String?,
        userProfileName: String?,
    ): User2 {
        if (userNickname.isNullOrEmpty())   throw IllegalArgumentException("닉네임을 입력해주세요")

        // Uniqueness is checked only when the nickname differs from userProfileName, so keeping
        // the current nickname skips the lookup.
        if(userProfileName != userNickname) {
            if(!repository.checkNickname(userNickname))   throw NicknameDuplicateException()
        }

        val newProfileImageUrl = when {
            imageUrl?.startsWith("https://") == true -> imageUrl.removeSuffix("/")
            imageUrl == null -> null
            else -> fileRepository.uploadImage(imageUrl)
        }

        // A null image URL or introduce is sent as an empty string.
        return repository.signIn(userNickname, newProfileImageUrl ?: "", introduce ?: "")
    }

    suspend fun updatePuppy(
        isFileUpload: Boolean,
        puppyId: Int,
        puppyName: String,
        puppyProfileUrl: String?,
        breed: String,
        age: String,
        memo: String
    ) {
        // Name and image are not checked here; only breed, age and memo must be non-empty.
        if (breed.isEmpty() || age.isEmpty() || memo.isEmpty()) throw IllegalArgumentException("입력되지 않은 값을 확인해주세요.")
        val newPuppyImageUrl = when {
            puppyProfileUrl?.startsWith("https://") == true -> puppyProfileUrl
            puppyProfileUrl == null -> null
            else -> fileRepository.uploadFile(Uri.parse(puppyProfileUrl))
        }
        // The flag chooses between saving new options and updating existing ones.
        if (isFileUpload) {
            puppyRepository.saveMateOptions(puppyId, puppyName, newPuppyImageUrl ?: "", breed, age, memo)
        } else {
            puppyRepository.updateMateOptions(puppyId, puppyName, newPuppyImageUrl ?: "", breed, age, memo)
        }
    }
}
