/*
 * Gson request body for posting a comment: only comment and parentId must be passed, while mateId,
 * commenterType and mention default to null so callers set just what applies.
 */
package ai.raltelio.dearmate.remote.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CommentRequest(
    @Expose
    @SerializedName("comment")
    val comment: String?,
    @Expose
    @SerializedName("parentId")
    val parentId : Int?,
    @Expose
    @SerializedName("mateId")
    val mateId : Int? = null,
    @Expose
    @SerializedName("commenterType")
    val commenterType : String? = null,
    @Expose
    @SerializedName("mention")
    val mention : MentionRequest? = null
) {
    /**
     * Nested mention target described by a type string, a Long user id and an Int mate id, all
     * optional.
     */
    data class MentionRequest(
       @Expose
       @SerializedName("type")
       val type : String? = null,
       @Expose
       @SerializedName("userId")
       val userId : Long? = null,
       @Expose
       @SerializedName("mateId")
       val mateId : Int? = null
    )
}
