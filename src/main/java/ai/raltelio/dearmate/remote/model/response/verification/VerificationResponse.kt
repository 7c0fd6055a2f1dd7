/*
 * Gson model for a verification reply: a code token, the time it expires, and a code that may be
 * missing, in which case it stays null.
 */
package ai.raltelio.dearmate.remote.model.response.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

data class VerificationResponse(
    @Expose
    @SerializedName(value = "codeToken")
    val codeToken: String,

    @Expose
    @SerializedName(value = "expireAt")
    val expireAt: ZonedDateTime,

    @Expose
    @SerializedName(value = "code")
    val code: String?,
)
