/*
 * Adapts a remote API to the app's question repository: it fetches questions, answers and
 * comments, maps the returned data to app models, and publishes an action on one of two shared
 * flows after most successful changes so collectors can update their own lists. Calls that return
 * a Result emit inside onSuccess and then call getOrThrow, so a failed call rethrows and emits
 * nothing. The flows have no replay or buffer, so emit waits for current collectors, and later
 * subscribers miss earlier actions.
 */
package data

import app.model.AnswerAction
import app.model.Answer
import app.model.Comment
import app.model.CommentAction2
import app.model.Question
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import mapper.UserMapper
import mapper.toModel
import mapper.toPersistenceModel
import net.ellazo.ReviewApi
import app.repository.QuestionRepository

class QuestionRepositoryImpl(
    private val remote: ReviewApi
) : QuestionRepository {

    /**
     * Private writer behind answerUpdatesFlow; only answer deletion and like toggles are pushed
     * here.
     */
    private val answerUpdates = MutableSharedFlow<AnswerAction>()
    override val answerUpdatesFlow: SharedFlow<AnswerAction> =
        answerUpdates.asSharedFlow()

    /**
     * Private writer behind commentUpdatesFlow, carrying comment inserts, edits, deletions and
     * reaction changes.
     */
    private val commentUpdates = MutableSharedFlow<CommentAction2>()
    override val commentUpdatesFlow: SharedFlow<CommentAction2> =
        commentUpdates.asSharedFlow()

    override suspend fun getQuestion(id: String): Question =
        remote.getQuestion(id).toModel()

    override suspend fun deleteAnswer(answerId: Int) {
        // The action is emitted before getOrThrow returns, so the caller resumes only after
        // collectors have received it.
        remote.deleteAnswer(answerId).onSuccess {
            answerUpdates.emit(AnswerAction.Delete(answerId))
        }.getOrThrow()
    }
    override suspend fun getComments(
        id: String,
        ended: String,
        filedUnder: Int
    ): List<Question>  = remote.submitReview(id,ended,filedUnder).map {
           it.toModel()
    }


    override suspend fun setAnswer(id: Int, answer: String): Answer {
        // The remote result is used directly, with no Result to unwrap and no answer action
        // emitted.
        val data = remote.setAnswer(id, answer)

        // A freshly set answer is not marked as the user's own here, whatever the server reports.
        return Answer(
            user = data.user?.let(UserMapper::toDto),
            mate = data.mate?.toModel(),
            isLike = data.isLike,
            id = data.id,
            answer = data.answer,
            likeCount = data.likeCount,
            commentCount = data.commentCount,
            createdAt = data.createdAt,
            isMine = false,
            isBlock = data.isBlock,
            isDelete = data.isDelete,
            isHidden = data.isHidden,
            publisherType = data.publisherType
        )
    }

    override suspend fun deleteComment(id: Int, answerId: Int) {
        remote.deleteComment(id).onSuccess {
            commentUpdates.emit(CommentAction2.Delete(id, answerId))
        }.getOrThrow()
    }

    override suspend fun submitFeedback(
        id: String,
        tags: List<Int>
    ) {
        return remote.updateReviewTags(id,tags)

    }


    override suspend fun getQuestionDetail(reviewId: Int): Pair<Question, List<Comment>> {
        // The remote call returns a pair, whose review part becomes a Question and whose comment
        // list is mapped item by item.
        val (reviewData, commentDataList) = remote.likeReview(reviewId)

        return Pair(
            first = reviewData.toModel(),
            second = commentDataList.map { it.toPersistenceModel() },
        )
    }

    override suspend fun setComment(
        answerId: Int,
        content: String
    ): Comment {
        // Mapping runs before onSuccess, so the Insert action carries the mapped Comment, which is
        // also returned.
        return remote.setComment(answerId, content)
            .map { it.toPersistenceModel() }
            .onSuccess { comment ->
                commentUpdates.emit( CommentAction2.Insert(answerId, comment))
            }
            .getOrThrow()
    }

    override suspend fun addCommentReaction(commentId: Int, status: Boolean) {
        remote.addCommentReaction(commentId, status).onSuccess {
            // A true status emits AddLike and a false one emits AddUnlike, both for the same
            // commentId.
            if (status)
                commentUpdates.emit(CommentAction2.AddLike(commentId))
            else
                commentUpdates.emit(CommentAction2.AddUnlike(commentId))
        }.getOrThrow()
    }

    override suspend fun updateComment(id: Int, content: String) {
        remote.updateComment(id,content).onSuccess {
            commentUpdates.emit(CommentAction2.Modify(id, content))
        }.getOrThrow()
    }

    override suspend fun removeCommentReaction(commentId: Int, status: Boolean) {
        remote.removeCommentReaction(commentId,status).onSuccess {
            // Mirrors addCommentReaction: true removes a like and false removes an unlike.
            if (status)
                commentUpdates.emit(CommentAction2.RemoveLike(commentId))
            else
                commentUpdates.emit(CommentAction2.RemoveUnlike(commentId))
        }.getOrThrow()
    }

    override suspend fun updateLike(id: Int): Boolean {
        // The Boolean from the call picks the action and is returned, so true emits AddLike(id)
        // and returns true.
        return remote.deleteReview(id).onSuccess { isLiked ->
            if (isLiked)
                answerUpdates.emit(
                    AnswerAction.AddLike(id)
                )
            else
                answerUpdates.emit(
                    AnswerAction.RemoveLike(id)
                )
        }.getOrThrow()
    }
}
