/*
 * Gson request body pairing password with newPassword; both are non-null strings, so both keys are
 * always sent.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @Expose
    @SerializedName("password")
    val password: String,

    @Expose
    @SerializedName("newPassword")
    val newPassword: String
)
