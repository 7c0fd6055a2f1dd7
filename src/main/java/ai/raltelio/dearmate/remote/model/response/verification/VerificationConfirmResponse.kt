/*
 * Gson model for the reply to a verification confirmation, read from the single codeToken field of
 * the JSON body.
 */
package ai.raltelio.dearmate.remote.model.response.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationConfirmResponse(
    @Expose
    @SerializedName(value = "codeToken")
    val codeToken: String
)
