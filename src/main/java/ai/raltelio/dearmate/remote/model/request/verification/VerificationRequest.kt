/*
 * Gson request body that pairs an email with a verification Type.
 */
package ai.raltelio.dearmate.remote.model.request.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationRequest(
    @Expose
    @SerializedName("email")
    val email: String,

    @Expose
    @SerializedName("type")
    val type: Type
) {
    enum class Type {
        @Expose
        @SerializedName("resetPassword")
        RESET_PASSWORD
    }
}
