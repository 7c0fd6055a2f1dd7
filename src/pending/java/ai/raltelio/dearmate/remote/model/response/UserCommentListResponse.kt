package ai.raltelio.dearmate.remote.model.response

import app.model.ChatRole
import java.time.ZonedDateTime
import json.JsonField
import json.JsonName

/**
 * Wire keys come from each JsonName, so properties can be renamed without changing the JSON; total
 * is a separate field, not data.size.
 */
data class UserCommentListResponse(
    @JsonName("data") @JsonField val data : List<Data>,
    @JsonName("total") @JsonField val total : Int
) {
    /**
     * mateInfo reads "mate" and publisherType reads "commenterType". updatedAt and parentId may be
     * null; createdAt may not.
     */
    data class Data(
        @JsonName("user") @JsonField val user : User,
        @JsonName("isLike") @JsonField val isLike : Boolean,
        @JsonName("isUnLike") @JsonField val isUnLike : Boolean,
        @JsonName("id") @JsonField val id : Int,
        @JsonName("comment") @JsonField val comment : String,
        @JsonName("hidden") @JsonField val hidden : Boolean,
        @JsonName("parentId") @JsonField val parentId : Int?,
        @JsonName("like") @JsonField val like : Int,
        @JsonName("unlike") @JsonField val unlike : Int,
        @JsonName("updatedAt") @JsonField val updatedAt : ZonedDateTime?,
        @JsonName("createdAt") @JsonField val createdAt : ZonedDateTime,
        @JsonName("status") @JsonField val status : Boolean,
        @JsonName("contentId") @JsonField val contentId : Int,
        @JsonName("mateId") @JsonField val mateId : Int? = null,
        @JsonName("mate") @JsonField val mateInfo : MateResponse? = null,
        @JsonName("commenterType") @JsonField val publisherType: ChatRole = ChatRole.USER
    )  {
        /**
         * This id is a Long, unlike the Int ids in Data.
         */
        data class User(
            @JsonName("id") @JsonField val id : Long,
            @JsonName("sendbirdId") @JsonField val sendbirdId : String,
            @JsonName("nickname") @JsonField val nickname : String,
            @JsonName("profileImage") @JsonField val profileImage : String?
        )
    }
}
