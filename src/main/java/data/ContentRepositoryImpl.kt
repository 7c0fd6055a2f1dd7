/*
 * Wraps a remote API as the content repository: it turns remote results into domain Content and
 * Comment models and broadcasts successful changes to observers. Reads map each successful item
 * through toPostContent, while failed Results pass through unchanged. Bookmark, like and comment
 * edits call the remote first and emit a ContentAction or CommentChange on one of two hot shared
 * flows only after success. Observers must already be collecting getUpdates or getCommentUpdates
 * to see an event. The toggle methods forward the remote result without emitting anything.
 */
package data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import androidx.paging.map
import net.ellazo.OrderApi
import mapper.toPersistenceModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import mapper.toPostContent
import app.model.Comment
import app.model.CommentChange
import app.model.ContentAction
import app.model.Content
import app.repository.ContentRepository

/**
 * Implementation of the [ContentRepository] interface.
 *
 * Delegates to the remote data source, maps data models to domain models,
 * and notifies the app of content and comment changes via shared flows.
 *
 * @property remote The remote API source.
 */
class ContentRepositoryImpl(private val remote: OrderApi) : ContentRepository {

    // InMemory flows for communicating content updates
    private val mutableUpdates = MutableSharedFlow<ContentAction>()
    /**
     * Read-only view of the mutable flow. With no replay or buffer, emit waits for every current
     * subscriber, and an event sent while nobody collects is lost.
     */
    private val updates: SharedFlow<ContentAction> = mutableUpdates.asSharedFlow()

    /**
     * Carries comment inserts, edits and deletes separately from content actions, with the same
     * no-replay behaviour.
     */
    private val mutableCommentUpdates = MutableSharedFlow<CommentChange>()
    private val commentUpdates: SharedFlow<CommentChange> = mutableCommentUpdates.asSharedFlow()

    override fun getCommentUpdates(): SharedFlow<CommentChange> = commentUpdates

    /**
     * A successful true result emits AddBookmark(id) and a successful false result emits
     * RemoveBookmark(id). A failure emits nothing, and the same Result is returned to the caller.
     */
    override suspend fun updateBookmark(id: Int): Result<Boolean> {
        val bookmarked = remote.bookmark(id)
        if (bookmarked.isSuccess) {
            if (bookmarked.getOrNull() == true) {
                mutableUpdates.emit(ContentAction.AddBookmark(id))
            } else {
                mutableUpdates.emit(ContentAction.RemoveBookmark(id))
            }
        }
        return bookmarked
    }

    /**
     * Same pattern as updateBookmark: for example, a successful false for id 7 emits RemoveLike(7)
     * before returning.
     */
    override suspend fun updateLike(id: Int): Result<Boolean> {
        val isLiked = remote.likeContent(id)
        if (isLiked.isSuccess) {
            if (isLiked.getOrNull() == true) {
                mutableUpdates.emit(ContentAction.AddLike(id))
            } else {
                mutableUpdates.emit(ContentAction.RemoveLike(id))
            }
        }
        return isLiked
    }

    override fun getUpdates(): SharedFlow<ContentAction> = updates

    /**
     * A failed delete emits nothing and is not reported to the caller, so only the absence of a
     * Delete event shows it.
     */
    override suspend fun deleteComment(commentId: Int, contentId: Int) {
        val response = remote.deleteComment(commentId)
        if (response.isSuccess) {
            mutableCommentUpdates.emit(CommentChange.Delete(commentId, contentId))
        }
    }

    /**
     * Sends the new text through the remote edit call and, on success, emits Modify with that same
     * text.
     */
    override suspend fun reportComment(commentId: Int, comment: String) {
        val response = remote.editComment(commentId, comment)
        if (response.isSuccess) {
            mutableCommentUpdates.emit(CommentChange.Modify(commentId, comment))
        }
    }

    /**
     * Result.map converts only the success value, so a remote failure reaches the caller
     * unchanged.
     */
    override suspend fun getMainContents(): Result<List<Content>> {
        return remote.getMainContents().map { items ->
            items.map { it.toPostContent() }
        }
    }

    override suspend fun getBookmarkedContents(page: Int): List<Content> {
        return remote.getPopularData(page).map { it.toPostContent() }
    }

    override suspend fun getContent(id: Int): Result<Content> {
        return remote.getContent(id).map { it.toPostContent() }
    }

    /**
     * Null limit and order are passed to the remote as they are.
     */
    override suspend fun getPopularContents(page: Int, limit: Int?, order: Boolean?, timeRange: Int): Result<List<Content>> {
        return remote.getPopularContents(page, limit, order, timeRange).map { items ->
            items.map { it.toPostContent() }
        }
    }

    override suspend fun getNewContents(page: Int, limit: Int?, order: Boolean?): Result<List<Content>> {
        return remote.getNewContents(page, limit, order).map { items ->
            items.map { it.toPostContent() }
        }
    }

    /**
     * The factory builds a new paging source each time paging invalidates, reusing the same
     * categoryId and timeBased.
     */
    override fun observeContents(categoryId: Int?, timeBased: Boolean): Flow<PagingData<Content>> = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = RepositoryCallLambda(remote, categoryId, timeBased)
    ).flow.map { pagingData ->
        pagingData.map { it.toPostContent() }
    }

    override suspend fun getComments(knoxId: Boolean?, textFilter: String?): List<Content> =
        remote.getHashTag(knoxId, textFilter).map { it.toPostContent() }

    override suspend fun addComment(
        contentId: Int,
        comment: String,
        replyTo: Int?,
        userName: String?,
        clientId: Int?,
        eventId: Int?,
        createdAt: Long?,
        eventType: String?
    ): Comment {
        // Converts the created comment data into the persistence model before anything is emitted.
        val response = remote.addComment(contentId, comment, replyTo, userName, clientId, eventId, createdAt, eventType)
            .map { commentData -> commentData.toPersistenceModel() }
        // The Insert event goes out before the method returns, so observers may see the new
        // comment before the caller does.
        response.onSuccess { created ->
            mutableCommentUpdates.emit(CommentChange.Insert(contentId, created))
        }
        // On failure this rethrows the exception held in the Result instead of returning it.
        return response.getOrThrow()
    }

    /**
     * Unlike updateLike, this emits no ContentAction, so observers of getUpdates are not told of
     * the change.
     */
    override suspend fun toggleLikeState(id: Int): Result<Triple<Boolean, Int, Int>> = remote.like(id)

    override suspend fun toggleUnLikeState(id: Int): Result<Triple<Boolean, Int, Int>> = remote.unLike(id)

}
