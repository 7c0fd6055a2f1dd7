/*
 * Contract for feed contents and their comments. It fetches single, main, popular, new and
 * bookmarked contents and offers a paged content stream. It also has like and bookmark toggles and
 * adding, deleting and reporting comments.
 */
package app.repository

import androidx.paging.PagingData
import app.model.Comment
import app.model.CommentChange
import app.model.Content
import app.model.ContentAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Implemented by data.ContentRepositoryImpl.
 */
interface ContentRepository {
    /**
     * As a SharedFlow, this lets any number of collectors observe comment changes; getUpdates does
     * the same for content actions.
     */
    fun getCommentUpdates(): SharedFlow<CommentChange>
    suspend fun updateBookmark(id: Int): Result<Boolean>
    suspend fun updateLike(id: Int): Result<Boolean>
    fun getUpdates(): SharedFlow<ContentAction>
    suspend fun deleteComment(commentId: Int, contentId: Int)
    suspend fun reportComment(commentId: Int, comment: String)
    suspend fun getMainContents(): Result<List<Content>>
    suspend fun getBookmarkedContents(page: Int): List<Content>
    suspend fun getContent(id: Int): Result<Content>
    suspend fun getPopularContents(page: Int, limit: Int?, order: Boolean?, timeRange: Int): Result<List<Content>>
    suspend fun getNewContents(page: Int, limit: Int?, order: Boolean?): Result<List<Content>>
    fun observeContents(categoryId: Int?, timeBased: Boolean): Flow<PagingData<Content>>
    suspend fun getComments(knoxId: Boolean?, textFilter: String?): List<Content>
    suspend fun addComment(contentId: Int, comment: String, replyTo: Int?, userName: String?, clientId: Int?, eventId: Int?, createdAt: Long?, eventType: String?): Comment
    /**
     * The Result carries a Triple of a flag and two counts. CommentLikeUseCase reads the same
     * shape from UserRepository as the new flag, like count and unlike count.
     */
    suspend fun toggleLikeState(id: Int): Result<Triple<Boolean, Int, Int>>
    suspend fun toggleUnLikeState(id: Int): Result<Triple<Boolean, Int, Int>>
}
