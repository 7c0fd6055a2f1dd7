/*
 * Declares suspend calls for questions, answers and answer comments using two failure styles.
 * Comment reactions, comment edits and deletions of comments, answers and reviews return Result.
 * getQuestion, submitReview, setAnswer, updateReviewTags and likeReview return plain values or
 * Unit.
 */
package net.ellazo

import ai.raltelio.dearmate.remote.model.request.AnswerCommentRequest
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import ai.raltelio.dearmate.remote.model.request.QuestionRequest
import app.mapper.AnswerCommentMapper
import app.mapper.AnswerCommentMapper.toAnswerComment
import app.mapper.MateMapper
import app.mapper.MateMapper.toMate
import app.model2.AnswerData
import app.model2.CommentData
import app.model2.MateData
import app.model2.QuestionData
import app.model2.UserData
import java.sql.Date

/**
 * Today's questions, answers and answer comments (implemented by app.remote.QuestionRemoteDataSourceImpl).
 */
interface ReviewApi {









    /**
     * questionId is a String here, while setAnswer takes an Int questionId.
     */
    suspend fun getQuestion(questionId: String): QuestionData
    /**
     * addCommentReaction and removeCommentReaction take the same commentId and like flag, and both
     * return Result<Unit>.
     */
    suspend fun addCommentReaction(commentId: Int, like: Boolean): Result<Unit>
    suspend fun deleteReview(answerId: Int): Result<Boolean>
    suspend fun deleteComment(commentId: Int): Result<Unit>
    suspend fun submitReview(sortType: String, keyword: String, page: Int): List<QuestionData>
    suspend fun setAnswer(questionId: Int, answerText: String): AnswerData
    suspend fun removeCommentReaction(commentId: Int, like: Boolean): Result<Unit>
    suspend fun updateReviewTags(title: String, tags: List<Int>)
    /**
     * Returns a QuestionData paired with a list of CommentData directly, with no Result wrapper.
     */
    suspend fun likeReview(answerId: Int): Pair<QuestionData, List<CommentData>>
    suspend fun updateComment(commentId: Int, content: String): Result<Unit>
    suspend fun deleteAnswer(answerId: Int): Result<Unit>
    suspend fun setComment(answerId: Int, text: String): Result<CommentData>
}
