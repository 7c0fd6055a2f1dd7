package ai.raltelio.dearmate.remote.model.request

import ai.raltelio.dearmate.remote.model.AuthType

import json.JsonName

/**
 * The request body model for user sign up/in.
 */
data class AuthRequest(

    /**
     * User's email.
     */
    @JsonName("email")
    val email: String,

    /**
     * Password.
     */
    @JsonName("password")
    val pwd: String?,

    /**
     * Social sign-in token.
     */
    @JsonName("socialToken")
    val token: String?,

    /**
     * The type of authentication methods.
     */
    @JsonName("type")
    val type: AuthType,

    /**
     * Marketing opt-in.
     */
    @JsonName("marketing")
    val marketing: Boolean,

    /**
     * A nickname.
     */
    @JsonName("nickname")
    val nickname: String?,

    /**
     * Profile image.
     */
    @JsonName("profileImage")
    val profileImage: String?,

    /**
     * Birthday.
     */
    @JsonName("birth")
    val birth: String?,

    /**
     * A self-describing text.
     */
    @JsonName("description")
    val description: String?
)
