/*
 * Carries two optional animation items, a profile and a big profile, each defaulting to null.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class ZzalResponse(
    @SerializedName("profile")
    val profile: JsonAnimationItemResponse? = null,
    @SerializedName("bigProfile")
    val bigProfile: JsonAnimationItemResponse? = null,
)
