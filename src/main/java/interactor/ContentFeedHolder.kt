package interactor

import data.ContentRepository
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

/**
 * The feed's contents as paged lists: by category (null for all), newest or over time.
 */
class ContentFeedHolder(
    private val repository: ContentRepository
) {
    fun feedPaging(categoryId: Int?, timeBased: Boolean): Flow<PagingData<app.model.Content>> =
        repository.observeContents(categoryId, timeBased)
}
