/*
 * Declares suspend calls for feed contents, likes, bookmarks and comments, plus one non-suspending
 * factory for a paging source. Most calls wrap their outcome in Result. getPopularData and
 * getHashTag return bare lists, so their failures cannot be read from a Result.
 */
package net.ellazo

import app.remote.FeedPagingSource

import ai.raltelio.dearmate.remote.model.ContentType
import ai.raltelio.dearmate.remote.model.request.CommentLikeType
import ai.raltelio.dearmate.remote.model.request.CommentRequest
import app.mapper.CommentMapper.toComment
import app.mapper.ContentsMapper
import app.mapper.ContentsMapper.toContents
import app.mapper.MateMapper.toMate
import app.model2.CommentData
import app.model2.ContentData
import app.model2.MateData
import app.model2.MentionedMateData
import app.model2.UserData
import java.sql.Date

/**
 * Feed contents, likes, bookmarks and comments (implemented by app.remote.ContentRemoteDataSourceImpl).
 */
interface OrderApi {






    /**
     * This is not a suspend function, so it can be called outside a coroutine; tile may be null.
     */
    fun pagingSource(tile: Int?, isAsc: Boolean): FeedPagingSource
    /**
     * like and unLike share the Result<Triple<Boolean, Int, Int>> shape, so one handler can
     * process either outcome.
     */
    suspend fun like(id: Int): Result<Triple<Boolean, Int, Int>>
    suspend fun getMainContents(): Result<List<ContentData>>
    suspend fun getPopularData(page: Int): List<ContentData>
    suspend fun unLike(commentId: Int): Result<Triple<Boolean, Int, Int>>
    suspend fun likeContent(id: Int): Result<Boolean>
    suspend fun bookmark(id: Int): Result<Boolean>
    /**
     * mateId and bookmark are nullable filters; getPopularContents takes the same pair plus an
     * explicit page size.
     */
    suspend fun getNewContents(page: Int, mateId: Int?, bookmark: Boolean?): Result<List<ContentData>>
    suspend fun getPopularContents(page: Int, mateId: Int?, bookmark: Boolean?, size: Int): Result<List<ContentData>>
    suspend fun getContent(content: Int): Result<ContentData>
    suspend fun getHashTag(bookmark: Boolean?, keyword: String?): List<ContentData>
    suspend fun addComment(content: Int, message: String?, messageId: Int?, mentionType: String?, mate: Int?, mentionMateId: Int?, taggedUserId: Long?, tag: String?): Result<CommentData>
    suspend fun editComment(commentId: Int, comment: String?): Result<Unit>
    suspend fun deleteComment(id: Int): Result<Unit>
}
