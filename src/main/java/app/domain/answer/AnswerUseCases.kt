/*
 * Each class wraps the one QuestionRepository it is given and forwards a single call, adding no
 * checks, caching or error handling, so results and exceptions come straight from the repository.
 * The write calls (answer, like, delete, comment changes) and the two event getters all use that
 * same repository, so a screen that collects the events and calls the writers works against one
 * shared source. The classes hold no state of their own and can be called in any order.
 */
package app.domain.answer

import app.model.Answer
import app.model.AnswerAction
import app.model.CommentAction2
import app.model.Question
import app.repository.QuestionRepository
import kotlinx.coroutines.flow.SharedFlow

/**
 * 오늘의 질문: the question of a day with its answers, answering, liking and deleting an answer, and
 * the answer and answer-comment events the open screens follow.
 */
class GetQuestionUseCase(val repository: QuestionRepository) {
    /** [date] as yyyy-MM-dd. */
    suspend operator fun invoke(date: String): Question = repository.getQuestion(date)
}

class SetAnswerUseCase(val repository: QuestionRepository) {
    suspend operator fun invoke(questionId: Int, answer: String): Answer = repository.setAnswer(questionId, answer)
}

/** Likes the answer, or takes the like back; true when it is now liked. */
class SetAnswerLikeUseCase(val repository: QuestionRepository) {
    suspend operator fun invoke(answerId: Int): Boolean = repository.updateLike(answerId)
}

class DeleteAnswerUseCase(val repository: QuestionRepository) {
    suspend operator fun invoke(answerId: Int) = repository.deleteAnswer(answerId)
}

class FetchAnswerEventUseCase(val repository: QuestionRepository) {
    /**
     * Hands back the repository's own SharedFlow rather than a new one, so all collectors share
     * it; a SharedFlow never completes, so collecting it runs until cancelled.
     */
    operator fun invoke(): SharedFlow<AnswerAction> = repository.answerUpdatesFlow
}

class FetchCommentEventUseCase(val repository: QuestionRepository) {
    operator fun invoke(): SharedFlow<CommentAction2> = repository.commentUpdatesFlow
}

/** An answer with its comments (the answer detail screen). */
class GetAnswerCommentsUseCase(val repository: QuestionRepository) {
    /**
     * The Pair holds the question first and the answer's comment list second; both come from one
     * repository call.
     */
    suspend operator fun invoke(answerId: Int): Pair<Question, List<app.model.Comment>> = repository.getQuestionDetail(answerId)
}

/** Comments on an answer: write, edit, delete. */
class SetCommentUseCase(val repository: QuestionRepository) {
    suspend operator fun invoke(answerId: Int, comment: String): app.model.Comment = repository.setComment(answerId, comment)
}

class UpdateCommentUseCase(val repository: QuestionRepository) {
    suspend operator fun invoke(commentId: Int, message: String) = repository.updateComment(commentId, message)
}

class DeleteCommentUseCase(val repository: QuestionRepository) {
    /**
     * The argument order flips here: callers pass the answer id first, but the repository takes
     * the comment id first.
     */
    suspend operator fun invoke(answerId: Int, commentId: Int) = repository.deleteComment(commentId, answerId)
}

/** Like ([like] true) or dislike (false) reactions on an answer's comment: added or taken back. */
class CommentReactionUseCase(val repository: QuestionRepository) {
    suspend fun like(commentId: Int, like: Boolean) = repository.addCommentReaction(commentId, like)

    /**
     * The same flag goes to the removal call, so taking back a dislike needs like set to false,
     * matching how it was added.
     */
    suspend fun unlike(commentId: Int, like: Boolean) = repository.removeCommentReaction(commentId, like)
}
