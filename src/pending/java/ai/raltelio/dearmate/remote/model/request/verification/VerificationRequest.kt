package ai.raltelio.dearmate.remote.model.request.verification

import uk.JsonKey
import uk.KeepField

data class VerificationRequest(
    @KeepField
    @JsonKey("email")
    val email: String,

    @KeepField
    @JsonKey("type")
    val type: Type
) {
    /**
     * The only purpose is RESET_PASSWORD, keyed as "resetPassword".
     */
    enum class Type {
        @KeepField
        @JsonKey("resetPassword")
        RESET_PASSWORD
    }
}
