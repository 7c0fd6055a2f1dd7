/*
 * Contract for questions, their answers and the comments under answers. It fetches, posts, edits
 * and deletes them, and handles comment reactions, likes and feedback tags. Two SharedFlows
 * broadcast answer and comment changes.
 */
package app.repository

import app.model.Answer
import app.model.AnswerAction
import app.model.Comment
import app.model.CommentAction2
import app.model.Question
import kotlinx.coroutines.flow.SharedFlow

/**
 * Implemented by data.QuestionRepositoryImpl.
 */
interface QuestionRepository {
    val answerUpdatesFlow: SharedFlow<AnswerAction>
    val commentUpdatesFlow: SharedFlow<CommentAction2>
    suspend fun getQuestion(id: String): Question
    suspend fun deleteAnswer(answerId: Int)
    suspend fun getComments(id: String, ended: String, filedUnder: Int): List<Question>
    suspend fun setAnswer(id: Int, answer: String): Answer
    suspend fun deleteComment(id: Int, answerId: Int)
    suspend fun submitFeedback(id: String, tags: List<Int>)
    /**
     * Returns the question and its comments together as one Pair, from a single call.
     */
    suspend fun getQuestionDetail(reviewId: Int): Pair<Question, List<Comment>>
    suspend fun setComment(answerId: Int, content: String): Comment
    /**
     * Both the add and remove reaction calls take a status flag along with the comment id.
     */
    suspend fun addCommentReaction(commentId: Int, status: Boolean)
    suspend fun updateComment(id: Int, content: String)
    suspend fun removeCommentReaction(commentId: Int, status: Boolean)
    suspend fun updateLike(id: Int): Boolean
}
