/*
 * Loads feed content for the Paging library from ContentApi, in newest or popular order, and maps
 * each response with toContents. Keys are offsets that move in steps of pageSize, and any
 * exception is returned as LoadResult.Error.
 */
package app.remote

import app.mapper.ContentsMapper.toContents

import ai.raltelio.dearmate.remote.model.ContentType
import api.ContentApi
import app.mapper.ContentsMapper
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.model2.ContentData

class FeedPagingSource(
    private val api: ContentApi,
    private val userId: Int?,
    private val newestFirst: Boolean
) : PagingSource<Int, ContentData>() {

    private val pageSize: Int = 20

    /**
     * Returning null makes a refresh start again from key 0 instead of near the last viewed item.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentData>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentData> {
        return try {
            val pageIndex = params.key ?: 0
            val type = if (newestFirst) ContentType.NEW else ContentType.POPULAR
            val response = (api.fetchContents(
                    pageIndex,
                    pageSize,
                    type,
                    userId,
                    null,
                    null,
                    null
                )).toContents()
            // For key 0 this gives a previous key of null and a next key of 20, and key 40 gives
            // 20 and 60. An empty page ends forward loading, and Int.MIN_VALUE leaves the item
            // counts before and after as undefined.
            LoadResult.Page(
                response,
                if (pageIndex == 0) null else pageIndex - pageSize,
                if (response.isEmpty()) null else pageIndex + pageSize,
                Int.MIN_VALUE,
                Int.MIN_VALUE
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
