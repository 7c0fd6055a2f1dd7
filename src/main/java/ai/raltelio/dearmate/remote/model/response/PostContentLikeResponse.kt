/*
 * Holds one Gson-mapped flag, isLike, parsed from a JSON response body.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class PostContentLikeResponse(
    @SerializedName("isLike")
    val isLike: Boolean
)
