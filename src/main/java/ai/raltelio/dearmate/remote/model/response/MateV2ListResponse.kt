/*
 * Describes the JSON body of a mate list response as Kotlin data classes that Gson fills. The
 * outer class holds a "data" array, and each element becomes a DataResponse. A DataResponse can
 * nest a DmTypeResponse, which can in turn nest a RedirectData, alongside hashtag and zzal values.
 * Each @SerializedName ties a property to a fixed JSON key, so renaming a Kotlin property leaves
 * the wire format unchanged.
 */
package ai.raltelio.dearmate.remote.model.response

import com.google.gson.annotations.SerializedName
import java.sql.Date

/**
 * Wraps the payload found under the "data" key, and Gson maps every list element into a
 * DataResponse.
 */
data class MateV2ListResponse (
    @SerializedName("data")
    val data: List<DataResponse>
) {
    /**
     * One mate entry. The JSON key "chatbotId" fills marketingChatBotId, so match server fields by
     * key rather than by property name. Only maxRating and createdAt lack defaults, so Kotlin code
     * that builds an entry by hand must pass both.
     */
    data class DataResponse(
        @SerializedName("id")
        val id: Int = 0,

        @SerializedName("chatbotId")
        val marketingChatBotId: Int = 0,

        @SerializedName("sendbirdId")
        val sendbirdId: String = "",

        @SerializedName("name")
        val name: String = "",

        @SerializedName("profileImage")
        val profileImage: String = "",

        @SerializedName("backGroundImage")
        val backGroundImage: String = "",

        @SerializedName("description")
        val description: String = "",

        @SerializedName("dm")
        val dm: Int = 0,

        @SerializedName("maxRating")
        val maxRating: Int,

        @SerializedName("feedbackTitle")
        val feedbackTitle: String = "",

        @SerializedName("status")
        val status: Boolean = true,

        @SerializedName("dbSchema")
        val dbSchema: String = "",

        @SerializedName("categoryId")
        val categoryId: Int = 0,

        @SerializedName("subCategoryId")
        val subCategoryId: Int? = null,

        @SerializedName("mbti")
        val mbti: String? = "",

        @SerializedName("isShow")
        val isShow: Boolean = true,

        @SerializedName("isChatFreeze")
        val isChatFreeze: Boolean = false,

        @SerializedName("isSelectAvatar")
        val isSelectAvatar: Boolean = false,

        @SerializedName("channelBackGroundImage")
        val channelBackGroundImage: String? = "",

        @SerializedName("badge")
        val badge: List<String>? = emptyList(),

        @SerializedName("language")
        val language: String? = null,

        @SerializedName("languageTagName")
        val languageTagName: String? = null,

        @SerializedName("avatarIdList")
        val avatarIdList: List<Int> = emptyList(),

        @SerializedName("createdAt")
        val createdAt: Date,

        /**
         * @see [MatesResponse.Hashtag]
         */
        @SerializedName("hashtags")
        val hashtags: List<MatesResponse.Hashtag> = emptyList(),

        @SerializedName("dmType")
        val dmType: DmTypeResponse? = null,

        @SerializedName("bigProfileImage")
        val bigProfileImage: String? = null,

        @SerializedName("personality")
        val personality: String? = null,

        @SerializedName("zzal")
        val zzal: ZzalResponse? = null,
    )

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor, and Gson can start from
     * an empty type and a null redirect when those keys are missing.
     */
    data class DmTypeResponse(
        @SerializedName("type")
        val type: String = "",

        @SerializedName("redirectData")
        val redirectData: RedirectData? = null,
    )

    data class RedirectData(
        val redirectMateId: Int? = null,
    )
}
