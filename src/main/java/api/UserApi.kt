/*
 * Declares the Retrofit endpoints for the signed-in user's account, settings, comments, guestbook,
 * blocking and other users' profiles. Each suspend function makes one HTTP call against the base
 * URL. User IDs are Long, while comment and guestbook IDs are Int. Some writes send JSON bodies,
 * some send form fields and one sends query parameters, so the annotation on each function, not
 * its name, decides how values reach the server.
 */
package api

import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.NoticeRequest
import ai.raltelio.dearmate.remote.model.request.ProfileRequest
import ai.raltelio.dearmate.remote.model.request.UpdatePasswordRequest
import ai.raltelio.dearmate.remote.model.request.UserNotification2RequestResponse
import ai.raltelio.dearmate.remote.model.response.CheckResponse
import ai.raltelio.dearmate.remote.model.response.LikeUnlikeResponse
import ai.raltelio.dearmate.remote.model.response.UserBlockedResponse
import ai.raltelio.dearmate.remote.model.response.UserCommentListResponse
import ai.raltelio.dearmate.remote.model.response.UserCommentResponse
import ai.raltelio.dearmate.remote.model.response.UserGuestbookListResponse
import ai.raltelio.dearmate.remote.model.response.UserProfileResponse
import ai.raltelio.dearmate.remote.model.response.UserPushSetting
import ai.raltelio.dearmate.remote.model.response.UserResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("user")
    suspend fun getPushSetting(): UserPushSetting

    @PUT("user/notice")
    suspend fun updateNotice(@Body body: NoticeRequest)

    /**
     * The comment goes as a form field, so a null comment leaves the field out, and the target
     * user's Long ID fills the path.
     */
    @FormUrlEncoded
    @POST("user/{userId}/comment")
    suspend fun createUserComment(
        @Path("userId") userId: Long,
        @Field("comment") comment: String?
    ): UserCommentResponse

    /**
     * This returns a page of the user's own comments, with no user ID because the path is fixed.
     */
    @GET("user/comments")
    suspend fun getUserComments(
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): UserCommentListResponse

    @DELETE("user/{commentId}/comment")
    suspend fun deleteUserComment(@Path("commentId") commentId: Int)

    @GET("user/{userId}/guestbook")
    suspend fun getGuestbook(
        @Path("userId") userId: Long,
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): UserGuestbookListResponse

    /**
     * Both values travel as query parameters on a PUT with no body. The Kotlin parameter content
     * binds to the query name comment, and a null content is left out.
     */
    @PUT("user/guestbook")
    suspend fun updateGuestbook(
        @Query("comment") content: String?,
        @Query("guestbookId") guestbookId: Int
    )

    /**
     * The request has no ID or body, so the server decides which account to delete.
     */
    @DELETE("user")
    suspend fun deleteAccount()

    @GET("user/email")
    suspend fun checkEmail(@Query("email") email: String?): CheckResponse

    /**
     * The Kotlin parameter name binds to the query key nickname.
     */
    @GET("user/nickname")
    suspend fun checkNickname(@Query("nickname") name: String?): CheckResponse

    @PUT("user/profile")
    suspend fun updateProfile(@Body request: ProfileRequest?): UserResponse

    @PUT("user/password")
    suspend fun updatePassword(@Body request: UpdatePasswordRequest?)

    /**
     * This path lives under contents/ rather than user/. The two v2 calls differ only in function
     * name, so the commentId and the CommentLikeType body are all the server receives.
     */
    @POST("contents/{commentId}/comment/like/v2")
    suspend fun likeCommentV2(
        @Path("commentId") commentId: Int,
        @Body type: CommentLikeType
    ): LikeUnlikeResponse

    // Posts to the same endpoint as likeCommentV2
    @POST("contents/{commentId}/comment/like/v2")
    suspend fun unlikeCommentV2(
        @Path("commentId") commentId: Int,
        @Body type: CommentLikeType
    ): LikeUnlikeResponse

    @GET("user/{userId}/profile")
    suspend fun getUserProfile(@Path("userId") userId: Long): UserProfileResponse

    /**
     * The same type serves as both the request body and the response.
     */
    @PUT("user/notification/v2")
    suspend fun updateNotificationSettings(
        @Body tags: UserNotification2RequestResponse?
    ): UserNotification2RequestResponse

    @GET("user/blocked")
    suspend fun getBlockedUsers(): UserBlockedResponse

    /**
     * Blocking is a POST to the block path, and unblocking below is a DELETE to a separate unblock
     * path, not the same path.
     */
    @POST("user/{userId}/block")
    suspend fun blockUser(@Path("userId") userId: Long)

    @DELETE("user/{userId}/unblock")
    suspend fun unblockUser(@Path("userId") userId: Long)
}
