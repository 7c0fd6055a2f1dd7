/*
 * Gson request body that sends a code together with its codeToken; both are required non-null
 * strings.
 */
package ai.raltelio.dearmate.remote.model.request.verification

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerificationConfirmRequest(
    @Expose
    @SerializedName("code")
    val code: String,

    @Expose
    @SerializedName("codeToken")
    val codeToken: String
)
