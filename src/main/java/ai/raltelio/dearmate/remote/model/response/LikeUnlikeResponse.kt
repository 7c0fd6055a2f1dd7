/*
 * Holds a like/unlike result: an optional result string plus the like and unlike counts, read from
 * the likeCount and unLikeCount keys.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class LikeUnlikeResponse(
    @SerializedName("result")
    val result: String?,
    @SerializedName("likeCount")
    val likeCnt: Int,
    @SerializedName("unLikeCount")
    val unLikeCnt: Int
)
