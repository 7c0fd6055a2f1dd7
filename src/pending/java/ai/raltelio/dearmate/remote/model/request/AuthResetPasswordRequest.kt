package ai.raltelio.dearmate.remote.model.request

import json.JsonName

/**
 * The request body model for resetting password.
 */
data class AuthResetPasswordRequest(

    /**
     * User's email.
     */
    @JsonName("email")
    val email: String,

    /**
     * New password.
     */
    @JsonName("password")
    val pwd: String,

    /**
     * Security code verification token.
     */
    @JsonName("codeToken")
    val codeToken: String?
)
