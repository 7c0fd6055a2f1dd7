/*
 * Holds one Gson-mapped flag, isBookmark, parsed from a JSON response body.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName

data class PostContentBookmarkResponse (
    @SerializedName("isBookmark")
    val isBookmark: Boolean
)
