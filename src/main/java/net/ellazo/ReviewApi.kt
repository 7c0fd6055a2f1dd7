package net.ellazo

import app.model2.AnswerData
import app.model2.CommentData
import app.model2.QuestionData
import java.io.Serializable

/**
 * fetchReviewsA, B, C and fetchReviewCount return Result<Unit>: they report success or failure
 * only, with no review data.
 */
interface ReviewApi {
    suspend fun fetchReviewsA(
        classificationNo: Int,
        checkNo: Boolean
    ): Result<Unit>

    suspend fun fetchReviewsB(cacheNo: Int): Result<Unit>
    suspend fun fetchReviewsC(
        labelMessage: Int,
        salePrice: Boolean
    ): Result<Unit>

    suspend fun submitReview(
        originProfileMessage: String,
        profileDisplayMessage: String,
        size: Int
    ): Serializable

    /**
     * fetchReviewDetail and fetchReviewsByUser return their model directly, without a Result
     * wrapper.
     */
    suspend fun fetchReviewDetail(
        code: Int,
        originUrlType: String
    ): AnswerData

    suspend fun deleteReview(code: Int): Serializable

    suspend fun fetchReviewCount(userNo: Int): Result<Unit>

    suspend fun fetchReviewsByUser(userNo: String): QuestionData

    suspend fun reportReview(
        shopNo: Int,
        classification: String
    ): Result<Unit>

    suspend fun likeReview(id: Int): Serializable
    suspend fun updateReviewTags(
        cacheItemNo: String,
        originType: ArrayList<String>
    ): Any?

    suspend fun fetchReviewReplies(
        code: Int,
        originUrl2: String
    ): Result<CommentData>
}
