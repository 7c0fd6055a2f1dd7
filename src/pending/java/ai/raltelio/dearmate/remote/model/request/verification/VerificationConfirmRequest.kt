package ai.raltelio.dearmate.remote.model.request.verification

import uk.JsonKey
import uk.KeepField

/**
 * Pairs the entered code with its codeToken; both are required.
 */
data class VerificationConfirmRequest(
    @KeepField
    @JsonKey("code")
    val code: String,

    @KeepField
    @JsonKey("codeToken")
    val codeToken: String
)
