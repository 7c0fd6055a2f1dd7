/*
 * Request body carrying a like or unlike choice; Gson writes each enum constant as its lowercase
 * @SerializedName string rather than the constant name.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentLikeType(
    @Expose
    @SerializedName("type")
    val type: LikeType,
) {
    enum class LikeType {
        @Expose
        @SerializedName("unlike")
        UNLIKE,
        @Expose
        @SerializedName("like")
        LIKE,
    }
}
