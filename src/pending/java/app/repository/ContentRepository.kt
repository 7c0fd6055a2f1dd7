package app.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.map
import app.model.Comment
import app.model.CommentChange
import app.model.ContentAction
import app.model.PostContent
import converter.toComment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import mapping.toPostContent

/**
 * Implemented by data.ContentRepositoryImpl.
 */
interface ContentRepository {
    fun getCommentUpdates(): SharedFlow<CommentChange>

    suspend fun updateBookmark(id: Int): Result<Boolean>

    suspend fun updateLike(id: Int): Result<Boolean>

    fun getUpdates(): SharedFlow<ContentAction>

    suspend fun deleteComment(commentId: Int, contentId: Int)

    suspend fun reportComment(commentId: Int, comment: String)

    suspend fun getMainContents(): Result<List<PostContent>>

    suspend fun getBookmarkedContents(page: Int): List<PostContent>

    suspend fun getContent(id: Int): Result<PostContent>

    suspend fun getPopularContents(page: Int, limit: Int?, order: Boolean?, timeRange: Int): Result<List<PostContent>>

    suspend fun getNewContents(page: Int, limit: Int?, order: Boolean?): Result<List<PostContent>>

    fun observeContents(categoryId: Int?, timeBased: Boolean)

    suspend fun getComments(knoxId: Boolean?, textFilter: String?): List<PostContent>

    suspend fun addComment( contentId: Int, comment: String, replyTo: Int?, userName: String, clientId: Int?, eventId: Int?, createdAt: Long?, eventType: String ): Comment

    suspend fun toggleLikeState(id: Int)

    suspend fun toggleUnLikeState(id: Int)
}
