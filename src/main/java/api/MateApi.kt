/*
 * Retrofit interface for every mate call. Each suspend call sends one request and throws
 * HttpException on a non-2xx answer. Nullable query parameters are left out of the url when null,
 * and calls with no return type leave the answer body unread. Follow and unfollow share
 * mates/{mateId}/follow and differ only by POST versus DELETE.
 */
package api

import ai.raltelio.dearmate.remote.model.request.ChatEmojiRequest
import ai.raltelio.dearmate.remote.model.request.ChatMessageRegenerationRequest
import ai.raltelio.dearmate.remote.model.request.ChatReportRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomExistedRequest
import ai.raltelio.dearmate.remote.model.request.ChatRoomUrlRequest
import ai.raltelio.dearmate.remote.model.request.MateCustomRequest
import ai.raltelio.dearmate.remote.model.request.MateEmotionSymbolRequest
import ai.raltelio.dearmate.remote.model.request.MateFeedbackRequest
import ai.raltelio.dearmate.remote.model.response.AllCustomMateInfoResponse
import ai.raltelio.dearmate.remote.model.response.CategoryResponse
import ai.raltelio.dearmate.remote.model.response.ChatResponse
import ai.raltelio.dearmate.remote.model.response.ChatRoomDetailInfoResponse
import ai.raltelio.dearmate.remote.model.response.ChatRoomExistedResponse
import ai.raltelio.dearmate.remote.model.response.CustomMateEmotionSymbolResponse
import ai.raltelio.dearmate.remote.model.response.CustomMateResponse
import ai.raltelio.dearmate.remote.model.response.DrataVelListResponse
import ai.raltelio.dearmate.remote.model.response.MateIdDataResponse
import ai.raltelio.dearmate.remote.model.response.MateIdListResponse
import ai.raltelio.dearmate.remote.model.response.MateResponse
import ai.raltelio.dearmate.remote.model.response.MateV2ListResponse
import ai.raltelio.dearmate.remote.model.response.MateZzalListResponse
import ai.raltelio.dearmate.remote.model.response.MatesResponse
import ai.raltelio.dearmate.remote.model.response.RecommendMateListResponse
import ai.raltelio.dearmate.remote.model.response.ShortsResponse
import ai.raltelio.dearmate.remote.model.response.SubCategoryResponse
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Mates (chatbots): lists, categories, chat rooms, follows, custom mates and chat side calls.
 */
interface MateApi {
    /**
     * dmV2 and keyword disappear from the query when null; version is always sent.
     */
    @GET("mates")
    suspend fun getMates(
        @Query("dmV2") dmV2: Boolean?,
        @Query("keyword") keyword: String?,
        @Query("version") version: Int
    ): MatesResponse

    /**
     * With a null categoryId, the request carries no categoryId query at all.
     */
    @GET("mates/v2")
    suspend fun getMateV2List(@Query("categoryId") categoryId: Int?): MateV2ListResponse

    @GET("mates/recommend")
    suspend fun getRecommendMateList(): RecommendMateListResponse

    @GET("mates/{mateId}")
    suspend fun getMate(@Path("mateId") mateId: Int): MateResponse

    /**
     * Retrofit treats mates/ids as its own fixed path, not as a mateId for getMate; chatbotId goes
     * as a query value.
     */
    @GET("mates/ids")
    suspend fun getMateIds(@Query("chatbotId") chatbotId: String): MateIdDataResponse

    @POST("mates/chatroom")
    suspend fun getChatRoomUrl(@Body body: ChatRoomUrlRequest): ChatResponse

    /**
     * The room is identified by its url, sent as a query value that Retrofit escapes.
     */
    @DELETE("mates/chatroom")
    suspend fun deleteChatRoom(@Query("url") url: String)

    @POST("mates/chatroom/existed")
    suspend fun checkChatRoomExisted(@Body body: ChatRoomExistedRequest): ChatRoomExistedResponse

    /**
     * Reads a room's details by the same url value that deleteChatRoom takes.
     */
    @GET("mates/chatroom/detail")
    suspend fun getChatRoomDetailInfo(@Query("url") url: String): ChatRoomDetailInfoResponse

    @POST("mates/{mateId}/follow")
    suspend fun addMateFollow(@Path("mateId") mateId: Int)

    @DELETE("mates/{mateId}/follow")
    suspend fun removeMateFollow(@Path("mateId") mateId: Int)

    @GET("mates/{mateId}/answers")
    suspend fun getMateAnswers(@Path("mateId") mateId: Int): DrataVelListResponse

    /**
     * A PUT carrying the feedback body; the answer's body is not read.
     */
    @PUT("mates/{mateId}/feedback")
    suspend fun updateMateFeedback(@Path("mateId") mateId: Int, @Body body: MateFeedbackRequest)

    /**
     * A POST with no body for the given mate's notice; nothing is read back.
     */
    @POST("mates/{mateId}/notice/read")
    suspend fun readNotice(@Path("mateId") mateId: Int)

    @GET("mates/categories")
    suspend fun getCategories(): CategoryResponse

    @GET("mates/subcategories")
    suspend fun getSubCategories(): SubCategoryResponse

    @POST("mates/emotion-symbols")
    suspend fun postMateEmotionSymbols(@Body body: MateEmotionSymbolRequest)

    /**
     * sendbirdId is dropped from the query when null, so the same call works with or without it.
     */
    @GET("mates/{mateId}/emotion-symbols")
    suspend fun getCustomMateEmotionSymbols(
        @Path("mateId") mateId: Int,
        @Query("sendbirdId") sendbirdId: String?
    ): CustomMateEmotionSymbolResponse

    // A Lottie file at a full url
    @GET
    suspend fun getAnimationJson(@Url url: String): ResponseBody

    /**
     * Create and update send the same MateCustomRequest to the same path; only POST versus PUT
     * separates them.
     */
    @POST("mates/custom")
    suspend fun createMateCustom(@Body body: MateCustomRequest)

    @PUT("mates/custom")
    suspend fun updateMateCustom(@Body body: MateCustomRequest)

    @GET("mates/custom")
    suspend fun getCustomChatBotList(): AllCustomMateInfoResponse

    /**
     * channelUrl is optional; when it is null, the request holds only the path id.
     */
    @GET("mates/custom/{mateId}")
    suspend fun getCustomMate(
        @Path("mateId") mateId: Int,
        @Query("channelUrl") channelUrl: String?
    ): CustomMateResponse

    @GET("mates/zzal")
    suspend fun getMateZzalList(): MateZzalListResponse

    @GET("mates/recommend/poster")
    suspend fun getMateRecommendPoster(): MateIdListResponse

    @GET("mates/shorts")
    suspend fun getShorts(): ShortsResponse

    /**
     * A POST whose answer body is not read, so the regenerated message does not come back from
     * this call.
     */
    @POST("mates/chat/regenerate")
    suspend fun regenerateChatMessage(@Body body: ChatMessageRegenerationRequest)

    // Report a chat message
    @POST("mates/chat/report")
    suspend fun n(@Body body: ChatReportRequest)

    // React to a chat message with an emoji
    @POST("mates/chat/emoji")
    suspend fun q(@Body body: ChatEmojiRequest)
}
