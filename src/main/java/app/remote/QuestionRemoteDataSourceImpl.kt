/*
 * Turns QuestionApi responses into the app's own QuestionData, AnswerData, CommentData, UserData
 * and MateData objects, and exposes them through the ReviewApi interface. Each override makes
 * exactly one api call. It then either copies the response into model objects field by field or
 * wraps the call in runCatching. Every UserData built here gets Date(0), the epoch, as createdAt
 * instead of a server value, and every MateData gets the same six trailing constants. The class
 * keeps no state besides the api, so its methods can be called in any order, but only from
 * coroutines, since all are suspend functions.
 */
package app.remote

import app.mapper.AnswerCommentMapper.toAnswerComment

import app.mapper.MateMapper.toMate

import ai.raltelio.dearmate.remote.model.request.AnswerCommentRequest
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import ai.raltelio.dearmate.remote.model.request.QuestionRequest
import api.QuestionApi
import app.mapper.AnswerCommentMapper
import app.mapper.MateMapper
import app.model2.AnswerData
import app.model2.CommentData
import app.model2.MateData
import app.model2.QuestionData
import app.model2.UserData
import net.ellazo.ReviewApi
import java.sql.Date

class QuestionRemoteDataSourceImpl(private val api: QuestionApi) :
    ReviewApi {

    /**
     * Builds a full question from one detail call, copying the question's own fields and then
     * every answer in response order. A null question user stays null. An empty answers list
     * yields an empty mutable list.
     */
    override suspend fun getQuestion(questionId: String): QuestionData {
        return api.getQuestionDetail(questionId).run {
            val questionData = QuestionData(
                id = this.question.id,
                date = this.question.date,
                question = this.question.question,
                createdAt = this.question.createdAt,
                user = this.question.user?.run {
                    // This positional UserData call passes a sixth argument explicitly. The named
                    // UserData calls elsewhere in this class leave that parameter at its default.
                    UserData(id, sendbirdId, nickname, profileImage, Date(0), "")
                },
                answers = mutableListOf<AnswerData>().apply {
                    // Inside apply, plain this is the list being filled, so the labeled this@run
                    // is needed to reach the response's answers. Dropping the label would not
                    // compile, because the list has no answers property.
                    this@run.answers.forEach {
                        add(
                            AnswerData(
                                user = it.user?.run {
                                    UserData(
                                        id = id,
                                        sendbirdId = sendbirdId,
                                        nickname = nickname,
                                        profileImage = profileImage,
                                        createdAt = Date(0)
                                    )
                                },
                                mate = it.mate?.run {
                                    // A null mate on the answer stays null. When a mate is
                                    // present, its eight fields come from the response, and the
                                    // trailing positional values are fixed constants, identical in
                                    // every MateData built by this class.
                                    MateData(
                                        id = id,
                                        sendbirdId = sendbirdId,
                                        name = name,
                                        profileImage = profileImage,
                                        backGroundImage = backGroundImage,
                                        description = description,
                                        dm = dm,
                                        createdAt = createdAt,
                                        0, emptyList(), 0, false, "", 10
                                    )
                                },
                                isLike = it.isLike,
                                id = it.id,
                                answer = it.answer,
                                likeCount = it.likeCount,
                                commentCount = it.commentCount,
                                createdAt = it.createdAt,
                                isBlock = it.isBlocked,
                                isDelete = it.isDelete,
                                isHidden = it.hidden,
                                publisherType = it.publisherType
                            )
                        )
                    }
                }
            )
            questionData
        }
    }

    /**
     * Maps the boolean to a like type: true sends LIKE and false sends UNLIKE. The empty run body
     * discards the api response, so success is Result<Unit> and any thrown exception becomes
     * Result.failure instead of escaping.
     */
    override suspend fun addCommentReaction(commentId: Int, like: Boolean): Result<Unit> {
        return runCatching {
            val likeType = CommentLikeType(if (like) CommentLikeType.LikeType.LIKE else CommentLikeType.LikeType.UNLIKE)
            api.likeComment(commentId, likeType).run {

            }
        }
    }

    /**
     * Calls likeAnswer for the given id and yields the response's flag field. Exceptions from the
     * call come back as Result.failure rather than being thrown.
     */
    override suspend fun deleteReview(answerId: Int): Result<Boolean> {
        return runCatching {
            api.likeAnswer(answerId).run {
                flag
            }
        }
    }

    /**
     * Any exception from deleteComment is returned as Result.failure. Callers must inspect the
     * Result, because nothing is thrown to them.
     */
    override suspend fun deleteComment(commentId: Int): Result<Unit> {
        return runCatching {
            api.deleteComment(commentId)
        }
    }

    /**
     * Requests one page of questions using the given sort type, keyword and page, with the fourth
     * argument fixed at 20. Each question's answers are set to an empty list, so callers needing
     * answers must load the question with getQuestion. Exceptions propagate to the caller.
     */
    override suspend fun submitReview(
        sortType: String,
        keyword: String,
        page: Int
    ): List<QuestionData> {
        return api.getQuestions(sortType, keyword, page, 20).run {
            mutableListOf<QuestionData>().apply {
                // The labeled receiver is again needed here, because inside apply this refers to
                // the result list and not the response.
                this@run.data.forEach {
                    add(
                        QuestionData(
                            id = it.id,
                            date = it.date,
                            question = it.question,
                            createdAt = it.createdAt,
                            user = it.user?.run {
                                UserData(
                                    id = this.id,
                                    sendbirdId = this.sendbirdId,
                                    nickname = this.nickname,
                                    profileImage = this.profileImage,
                                    createdAt = Date(0)
                                )
                            },
                            answers = listOf()
                        )
                    )
                }
            }
        }
    }

    /**
     * Creates an answer and maps the returned answer the same way getQuestion maps each of its
     * answers, including the null handling for user and mate. Failures are thrown, not wrapped.
     */
    override suspend fun setAnswer(questionId: Int, answerText: String): AnswerData {
        return api.createAnswer(questionId, answerText).run {
            AnswerData(
                user = this.user?.run {
                    UserData(
                        id = this.id,
                        sendbirdId = this.sendbirdId,
                        nickname = this.nickname,
                        profileImage = this.profileImage,
                        createdAt = Date(0)
                    )
                },
                mate = this.mate?.run {
                    MateData(
                        id = this.id,
                        sendbirdId = this.sendbirdId,
                        name = this.name,
                        profileImage = this.profileImage,
                        backGroundImage = this.backGroundImage,
                        description = this.description,
                        dm = this.dm,
                        createdAt = this.createdAt,
                        0, emptyList(), 0, false, "", 10
                    )
                },
                isLike = this.isLike,
                id = this.id,
                answer = this.answer,
                likeCount = this.likeCount,
                commentCount = this.commentCount,
                createdAt = this.createdAt,
                isBlock = this.isBlocked,
                isDelete = this.isDelete,
                isHidden = this.hidden,
                publisherType = this.publisherType
            )
        }
    }

    /**
     * Uses the same true/false to LIKE/UNLIKE mapping as addCommentReaction but sends it to
     * unlikeComment. The response is likewise discarded, and errors are wrapped in Result.
     */
    override suspend fun removeCommentReaction(commentId: Int, like: Boolean): Result<Unit> {
        return runCatching {
            val likeType = CommentLikeType(if (like) CommentLikeType.LikeType.LIKE else CommentLikeType.LikeType.UNLIKE)
            api.unlikeComment(commentId, likeType).run {

            }
        }
    }

    /**
     * Sends the title and tag ids as a QuestionRequest to createQuestion and ignores the response.
     * Exceptions reach the caller directly.
     */
    override suspend fun updateReviewTags(title: String, tags: List<Int>) {
        api.createQuestion(QuestionRequest(title, tags))
    }

    /**
     * A single getAnswerComments response supplies three things: the question, the one answer it
     * is shown with, and that answer's comments. The first element of the pair is a QuestionData
     * whose answers list holds exactly that single answer. The second element holds the comments
     * in response order.
     */
    override suspend fun likeReview(
        answerId: Int
    ): Pair<QuestionData, List<CommentData>> {
        // The second and third arguments are fixed at 0 and 1000 for every call.
        return api.getAnswerComments(answerId, 0, 1000).run {
            Pair(
                QuestionData(
                    id = this.question.id,
                    date = this.question.date,
                    question = this.question.question,
                    createdAt = this.question.createdAt,
                    user = this.question.user?.run {
                        UserData(
                            id = this.id,
                            sendbirdId = this.sendbirdId,
                            nickname = this.nickname,
                            profileImage = this.profileImage,
                            createdAt = Date(0)
                        )
                    },
                    answers = listOf(
                        AnswerData(
                            user = this.answer.user?.run {
                                UserData(
                                    id = this.id,
                                    sendbirdId = this.sendbirdId,
                                    nickname = this.nickname,
                                    profileImage = this.profileImage,
                                    createdAt = Date(0)
                                )
                            },
                            mate = this.answer.mate?.run {
                                MateData(
                                    id = this.id,
                                    sendbirdId = this.sendbirdId,
                                    name = this.name,
                                    profileImage = this.profileImage,
                                    backGroundImage = this.backGroundImage,
                                    description = this.description,
                                    dm = this.dm,
                                    createdAt = this.createdAt,
                                    0, emptyList(), 0, false, "", 10
                                )
                            },
                            isLike = this.answer.isLike,
                            id = this.answer.id,
                            answer = this.answer.answer,
                            likeCount = this.answer.likeCount,
                            commentCount = this.answer.commentCount,
                            createdAt = this.answer.createdAt,
                            isBlock = this.answer.isBlocked,
                            isDelete = this.answer.isDelete,
                            isHidden = this.answer.hidden,
                            publisherType = this.answer.publisherType
                        )
                    )
                ),
                this.data.map {
                    // The comment's user is read without a safe call, so the response type must
                    // declare it non-null. Like the other UserData objects here, it gets Date(0)
                    // as createdAt.
                    CommentData(
                        user = UserData(
                            id = it.user.id,
                            sendbirdId = it.user.sendbirdId,
                            nickname = it.user.nickname,
                            profileImage = it.user.profileImage,
                            createdAt = Date(0)
                        ),
                        isLike = it.isLike,
                        isUnlike = it.isUnLike,
                        id = it.id,
                        comment = it.comment,
                        likeCount = it.like,
                        unlikeCount = it.unlike,
                        createdAt = it.createdAt,
                        isHidden = it.hidden,
                        status = it.status,
                        isBlock = it.isBlocked,
                        mateId = it.mateId,
                        mateInfo = it.mateInfo?.run {
                            // mateInfo is nullable: a null value stays null, and a present one is
                            // converted with MateMapper's toMate.
                            this.toMate()
                        },
                        publisherType = it.publisherType
                    )
                }
            )
        }
    }

    /**
     * Failures from building the request or from the call are returned as Result.failure.
     */
    override suspend fun updateComment(commentId: Int, content: String): Result<Unit> {
        return runCatching {
            // parentId is sent as null, so only the comment text is changed.
            val request = CommentRequest(
                comment = content,
                parentId = null
            )
            api.updateComment(commentId, request)
        }
    }

    /**
     * Returns Result.success(Unit) when deleteAnswer completes and Result.failure for any
     * exception it throws.
     */
    override suspend fun deleteAnswer(answerId: Int): Result<Unit> {
        return runCatching {
            api.deleteAnswer(answerId)
        }
    }

    /**
     * Both the network call and the toAnswerComment conversion run inside runCatching, so an error
     * in either one ends up as Result.failure rather than an exception.
     */
    override suspend fun setComment(answerId: Int, text: String): Result<CommentData> {
        return runCatching {
            api.createAnswerComment(answerId, AnswerCommentRequest(text)).run {
                this.toAnswerComment()
            }
        }
    }

}
