package ai.raltelio.dearmate.remote.model.request

import uk.JsonKey
import uk.KeepField

/**
 * Carries both the current and the new password, each required.
 */
data class UpdatePasswordRequest(
    @KeepField
    @JsonKey("password")
    val password: String,

    @KeepField
    @JsonKey("newPassword")
    val newPassword: String
)
