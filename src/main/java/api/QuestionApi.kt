/*
 * Declares the Retrofit endpoints for questions, their answers and the comments on answers, with
 * each suspend function becoming one HTTP call on the configured base URL. Functions without a
 * return type return Unit and expose no response body. The list calls page with start and perPage
 * query values. Answer and comment IDs are both placed into the segment after questions/, and only
 * the placeholder name ties each value to its slot.
 */
package api

import ai.raltelio.dearmate.remote.model.request.AnswerCommentRequest
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import ai.raltelio.dearmate.remote.model.request.QuestionRequest
import ai.raltelio.dearmate.remote.model.response.AnswerCommentListResponse
import ai.raltelio.dearmate.remote.model.response.AnswerCommentResponse
import ai.raltelio.dearmate.remote.model.response.AnswerLikeResponse
import ai.raltelio.dearmate.remote.model.response.AnswerResponse
import ai.raltelio.dearmate.remote.model.response.QuestionDetailResponse
import ai.raltelio.dearmate.remote.model.response.QuestionListResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface QuestionApi {
    /**
     * Retrofit leaves out a null date or search query, while start and perPage are always sent.
     */
    @GET("questions")
    suspend fun getQuestions(
        @Query("date") date: String?,
        @Query("search") search: String?,
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): QuestionListResponse

    @GET("questions/detail")
    suspend fun getQuestionDetail(@Query("date") date: String?): QuestionDetailResponse

    @POST("questions")
    suspend fun createQuestion(@Body body: QuestionRequest)

    /**
     * The answer goes as a form-encoded field rather than a JSON body, and a null answer leaves
     * the field out.
     */
    @FormUrlEncoded
    @POST("questions/{questionId}/answer")
    suspend fun createAnswer(
        @Path("questionId") questionId: Int,
        @Field("answer") answer: String?
    ): AnswerResponse

    /**
     * This uses the same path shape as createAnswer, but with DELETE and an answer ID in the slot.
     */
    @DELETE("questions/{answerId}/answer")
    suspend fun deleteAnswer(@Path("answerId") answerId: Int)

    @POST("questions/{answerId}/comment")
    suspend fun createAnswerComment(
        @Path("answerId") answerId: Int,
        @Body body: AnswerCommentRequest
    ): AnswerCommentResponse

    /**
     * Comments are paged per answer, with start and perPage passed through unchanged.
     */
    @GET("questions/{answerId}/comments")
    suspend fun getAnswerComments(
        @Path("answerId") answerId: Int,
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): AnswerCommentListResponse

    /**
     * The CommentLikeType body is serialized by the configured converter, and the call returns
     * nothing.
     */
    @POST("questions/{commentId}/comment/like")
    suspend fun likeComment(
        @Path("commentId") commentId: Int,
        @Body type: CommentLikeType
    )

    // DELETE with a request body needs the generic HTTP annotation
    @HTTP(method = "DELETE", path = "questions/{commentId}/comment/like", hasBody = true)
    suspend fun unlikeComment(
        @Path("commentId") commentId: Int,
        @Body type: CommentLikeType
    )

    @DELETE("questions/{commentId}/comment")
    suspend fun deleteComment(@Path("commentId") commentId: Int)

    /**
     * This is a PUT on the same path that deleteComment calls with DELETE, and the new content
     * travels in the CommentRequest body.
     */
    @PUT("questions/{commentId}/comment")
    suspend fun updateComment(
        @Path("commentId") commentId: Int,
        @Body body: CommentRequest
    )

    /**
     * Unlike the comment like calls, this one sends no body and returns an AnswerLikeResponse.
     */
    @POST("questions/{answerId}/like")
    suspend fun likeAnswer(@Path("answerId") answerId: Int): AnswerLikeResponse
}
