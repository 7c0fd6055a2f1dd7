package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.SerializedName
import ai.raltelio.dearmate.remote.model.AuthType


/**
 * The request body model for user sign up/in.
 */
data class AuthRequest(

    /**
     * User's email.
     */
    @SerializedName("email")
    val email: String,

    /**
     * Password.
     */
    @SerializedName("password")
    val pwd: String?,

    /**
     * Social sign-in token.
     */
    @SerializedName("socialToken")
    val token: String?,

    /**
     * The type of authentication methods.
     */
    @SerializedName("type")
    val type: AuthType,

    /**
     * Marketing opt-in.
     */
    @SerializedName("marketing")
    val marketing: Boolean,

    /**
     * A nickname.
     */
    @SerializedName("nickname")
    val nickname: String?,

    /**
     * Profile image.
     */
    @SerializedName("profileImage")
    val profileImage: String?,

    /**
     * Birthday.
     */
    @SerializedName("birth")
    val birth: String?,

    /**
     * A self-describing text.
     */
    @SerializedName("description")
    val description: String?
)
