/*
 * Retrofit interface for feed contents. List calls page by start and perPage, and single-item
 * calls put an id in the path. Content ids and comment ids share the same contents/{...} slot, so
 * which kind of id is meant depends only on the method and the path suffix.
 */
package api

import ai.raltelio.dearmate.remote.model.ContentType
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import ai.raltelio.dearmate.remote.model.response.CommentResponse
import ai.raltelio.dearmate.remote.model.response.ContentResponse
import ai.raltelio.dearmate.remote.model.response.ContentsResponse
import ai.raltelio.dearmate.remote.model.response.LikeUnlikeResponse
import ai.raltelio.dearmate.remote.model.response.PostContentBookmarkResponse
import ai.raltelio.dearmate.remote.model.response.PostContentLikeResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Feed contents, their likes and bookmarks, and their comments. A null query is left out.
 */
interface ContentApi {
    /**
     * Takes the same queries as fetchContents; the two differ only in name.
     */
    @GET("contents")
    suspend fun getContents(
        @Query("start") start: Int,
        @Query("perPage") perPage: Int,
        @Query("type") type: ContentType,
        @Query("mateId") mateId: Int?,
        @Query("bookmark") bookmark: Boolean?,
        @Query("random") random: Boolean?,
        @Query("keyword") keyword: String?
    ): ContentsResponse

    // The same list, for the paging source
    @GET("contents")
    suspend fun fetchContents(
        @Query("start") start: Int,
        @Query("perPage") perPage: Int,
        @Query("type") type: ContentType,
        @Query("mateId") mateId: Int?,
        @Query("bookmark") bookmark: Boolean?,
        @Query("random") random: Boolean?,
        @Query("keyword") keyword: String?
    ): ContentsResponse

    @GET("contents/{contentId}")
    suspend fun getContent(@Path("contentId") contentId: Int): ContentResponse

    @POST("contents/{contentId}/like")
    suspend fun likeContent(@Path("contentId") contentId: Int): PostContentLikeResponse

    @POST("contents/{contentId}/bookmark")
    suspend fun bookmarkContent(@Path("contentId") contentId: Int): PostContentBookmarkResponse

    /**
     * likeComment and unlikeComment send the same POST to the same path. The CommentLikeType body
     * is the only thing that tells the server which one is meant.
     */
    @POST("contents/{commentId}/comment/like")
    suspend fun likeComment(@Path("commentId") commentId: Int, @Body body: CommentLikeType): LikeUnlikeResponse

    @POST("contents/{commentId}/comment/like")
    suspend fun unlikeComment(@Path("commentId") commentId: Int, @Body body: CommentLikeType): LikeUnlikeResponse

    /**
     * Here the path id is a content id; the PUT and DELETE below put a comment id in the same
     * position.
     */
    @POST("contents/{contentId}/comment")
    suspend fun addComment(@Path("contentId") contentId: Int, @Body body: CommentRequest): CommentResponse

    /**
     * Sends the edited comment as the body; the answer's body is not read.
     */
    @PUT("contents/{commentId}/comment")
    suspend fun editComment(@Path("commentId") commentId: Int, @Body body: CommentRequest)

    /**
     * Deletes by comment id, with no body and no answer read.
     */
    @DELETE("contents/{commentId}/comment")
    suspend fun deleteComment(@Path("commentId") commentId: Int)
}
