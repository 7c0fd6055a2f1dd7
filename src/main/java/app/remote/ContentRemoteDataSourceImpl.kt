/*
 * Adapts a remote content API to the OrderApi data source interface, covering feed listings, a
 * single content's detail, likes, bookmarks and comment create, edit and delete. Each method calls
 * one ContentApi endpoint and converts the response into app model types, either through the
 * mapper extensions or by building the objects inline. Most methods wrap the call in runCatching,
 * so a network or parsing failure comes back as a failed Result. getPopularData and getHashTag
 * return plain lists, so their exceptions reach the caller. The only state is the api reference,
 * so methods can be called in any order.
 */
package app.remote

import app.mapper.ContentsMapper.toContents

import ai.raltelio.dearmate.remote.model.ContentType
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import api.ContentApi
import net.ellazo.OrderApi
import app.mapper.ContentsMapper
import app.mapper.CommentMapper.toComment
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.ContentData
import app.model2.MateData
import app.model2.MentionedMateData
import app.model2.UserData
import java.sql.Date

class ContentRemoteDataSourceImpl(
    private val api: ContentApi
) : OrderApi {
    /**
     * Each call returns a new FeedPagingSource, passing the api, tile and isAsc through unchanged,
     * so paging state lives in that object and not in this class.
     */
    override fun pagingSource(
        tile: Int?,
        isAsc: Boolean
    ): FeedPagingSource =
        FeedPagingSource(api, tile, isAsc)

    /**
     * Returns a Triple of whether the response carried a result, the like count and the unlike
     * count. For example, a non-null result with likeCnt 5 and unLikeCnt 1 gives Triple(true, 5,
     * 1).
     */
    override suspend fun like(id: Int): Result<Triple<Boolean, Int, Int>> =
        runCatching {
            val response =
                (api.likeComment(
                    id,
                    CommentLikeType(CommentLikeType.LikeType.LIKE)
                ))

            Triple(
                first = response.result != null,
                second = response.likeCnt,
                third = response.unLikeCnt,
            )
        }

    /**
     * Always requests page 0 with size 3 of the MAIN type, with every filter left null.
     */
    override suspend fun getMainContents(): Result<List<ContentData>> =
        runCatching {
            // Because map is used rather than mapCatching, an exception thrown by toContents
            // escapes instead of becoming a failed Result.
            api.getContents(0, 3, ContentType.MAIN, null, null, null, null)
        }
            .map { it.toContents() }

    /**
     * This call is not wrapped in runCatching, so any API or mapping exception propagates to the
     * caller. The sixth getContents argument is set to true only here.
     */
    override suspend fun getPopularData(page: Int): List<ContentData> =
        (api.getContents(page, 20, ContentType.POPULAR, null, null, true, null)).toContents()

    /**
     * Builds the same Triple shape as like(), but from the unlike endpoint with an UNLIKE body.
     */
    override suspend fun unLike(commentId: Int): Result<Triple<Boolean, Int, Int>> =
        runCatching {
            val response = api.unlikeComment(commentId, CommentLikeType(CommentLikeType.LikeType.UNLIKE))
            Triple(
                first = response.result != null,
                second = response.likeCnt,
                third = response.unLikeCnt,
            )
        }

    /**
     * mapCatching means an exception while reading isLike also ends up as a failed Result, and is
     * not thrown.
     */
    override suspend fun likeContent(id: Int): Result<Boolean> =
        runCatching {
            api.likeContent(id)
        }
            .mapCatching {
                it.isLike
            }

    /**
     * Returns the bookmark flag the server sends back, not a value computed locally.
     */
    override suspend fun bookmark(id: Int): Result<Boolean> =
        runCatching {
            api.bookmarkContent(id)
        }
            .mapCatching {
                it.isBookmark
            }

    /**
     * The page size is fixed at 20. mateId and bookmark narrow the NEW listing only when they are
     * non-null.
     */
    override suspend fun getNewContents(
        page: Int,
        mateId: Int?,
        bookmark: Boolean?
    ): Result<List<ContentData>> =
        runCatching {
            api.getContents(page, 20, ContentType.NEW, mateId, bookmark, null, null)
        }.map {
            it.toContents()
        }

    /**
     * This is the same query as getNewContents, but with the POPULAR type and a page size chosen
     * by the caller.
     */
    override suspend fun getPopularContents(
        page: Int,
        mateId: Int?,
        bookmark: Boolean?,
        size: Int
    ): Result<List<ContentData>> =
        runCatching {
            api.getContents(page, size, ContentType.POPULAR, mateId, bookmark, null, null)
        }.map {
            it.toContents()
        }

    override suspend fun getContent(content: Int): Result<ContentData> =
        runCatching {
            api.getContent(content)
        }.map {
            // Builds ContentData inline instead of using toContents. A null image list becomes an
            // empty list, and a null mate profile image becomes an empty string.
            ContentData(
                id = it.id,
                content = it.content,
                images = it.images ?: listOf(),
                likeCount = it.likeCount,
                commentCount = it.commentCount,
                createdAt = it.createdAt,
                publishedAt = it.publishedAt,
                mate = MateData(
                    it.mate.id,
                    it.mate.sendbirdId,
                    it.mate.name,
                    it.mate.profileImage ?: "",
                    it.mate.backGroundImage,
                    it.mate.description,
                    it.mate.dm,
                    it.mate.createdAt,
                    0,
                    listOf(),
                    0,
                    false,
                    "",
                    10
                ),
                comments = it.comments.map { clientComment ->
                    CommentData(
                        user = UserData(
                            id = clientComment.user.id,
                            sendbirdId = clientComment.user.sendbirdId,
                            nickname = clientComment.user.nickname,
                            profileImage = clientComment.user.profileImage,
                            createdAt = Date(0), // placeholder date
                            notice = null
                        ),
                        id = clientComment.id,
                        comment = clientComment.comment,
                        isHidden = clientComment.hidden,
                        parentId = clientComment.parentId,
                        updatedAt = clientComment.updatedAt,
                        createdAt = clientComment.createdAt,
                        isLike = clientComment.isLike,
                        isUnlike = clientComment.isUnlike,
                        likeCount = clientComment.like,
                        unlikeCount = clientComment.unlike,
                        isBlock = clientComment.isBlocked,
                        status = clientComment.status,
                        mateId = clientComment.mateId,
                        mateInfo = clientComment.mateInfo?.toMate(),
                        publisherType = clientComment.publisherType,
                        mentionedUser = clientComment.mentionedUser?.let { u ->
                            UserData(
                                id = u.id,
                                sendbirdId = u.sendbirdId,
                                nickname = u.nickname,
                                profileImage = u.profileImage,
                                createdAt = Date(0), // placeholder date
                                notice = null
                            )
                        },
                        mentionedMate = clientComment.mentionedMate?.let { m ->
                            MentionedMateData(
                                id = m.id,
                                dm = m.dm,
                                name = m.name,
                                isShow = m.isShow,
                                isNew = m.isNew,
                                status = m.status,
                                dbSchema = m.dbSchema,
                                channelBackGroundImage = m.channelBackGroundImage,
                            )
                        },
                        mentionType = clientComment.mentionType
                    )
                },
                isLike = it.isLike,
                isBookmark = it.isBookmark,
                null,
                null,
                videoUrl = it.videoUrl
            )
        }

    /**
     * Always fetches page 0 with 20 POPULAR items, and passes the keyword as the last getContents
     * argument. Exceptions propagate because there is no runCatching.
     */
    override suspend fun getHashTag(
        bookmark: Boolean?,
        keyword: String?
    ): List<ContentData> =
        (api.getContents(0, 20, ContentType.POPULAR, null, bookmark, null, keyword)).toContents()

    override suspend fun addComment(
        content: Int,
        message: String?,
        messageId: Int?,
        mentionType: String?,
        mate: Int?,
        mentionMateId: Int?,
        taggedUserId: Long?,
        tag: String?
    ): Result<CommentData> =
        runCatching {
            // CommentRequest is positional, with mate placed before mentionType, which differs
            // from this method's own parameter order. Check that order before reordering anything.
            api.addComment(
                content,
                CommentRequest(
                    message,
                    messageId,
                    mate,
                    mentionType,
                    tag?.let {
                        // A MentionRequest is built only when tag is non-null. Without a tag,
                        // taggedUserId and mentionMateId are dropped even if they are set.
                        CommentRequest.MentionRequest(
                            it,
                            taggedUserId,
                            mentionMateId
                        )
                    }
                )
            )
        }
            .mapCatching {
                it.toComment()
            }

    override suspend fun editComment(commentId: Int, comment: String?): Result<Unit> =
        runCatching {
            // Only the message text is sent. The other request fields, including the mention, are
            // null.
            api.editComment(commentId, CommentRequest(comment, null, null, null, null))
        }

    override suspend fun deleteComment(id: Int): Result<Unit> =
        runCatching {
            // Success carries no data, so callers must refresh any comment list themselves.
            api.deleteComment(id)
        }
}
