package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName

/**
 * The request body model for resetting password.
 */
data class AuthResetPasswordRequest(

    /**
     * User's email.
     */
    @SerializedName("email")
    val email: String,

    /**
     * New password.
     */
    @SerializedName("password")
    val pwd: String,

    /**
     * Security code verification token.
     */
    @SerializedName("codeToken")
    val codeToken: String?
)
