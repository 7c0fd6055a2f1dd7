/*
 * Turns an upstream flow of paged ContentData into a flow of paged Content by converting each item
 * with toPostContent. Collecting this flow collects the upstream, and every upstream page passes
 * through a private collector that maps it and re-emits it downstream.
 */
package data

import mapper.toPostContent
import androidx.paging.PagingData
import androidx.paging.map
import app.model.Content
import app.model2.ContentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 将上游 PagingData 中的每一项映射为 PostContent 的 Flow
class FeedPagingFlow(
    private val upstream: Flow<PagingData<ContentData>>
) : Flow<PagingData<Content>> {
    override suspend fun collect(collector: FlowCollector<PagingData<Content>>) {
        // Each collect starts its own upstream collection, and nothing is cached between
        // collectors.
        upstream.collect(FeedPagingCollector(collector))
    }

    private class FeedPagingCollector(
        private val downstream: FlowCollector<PagingData<Content>>
    ) : FlowCollector<PagingData<ContentData>> {
        override suspend fun emit(value: PagingData<ContentData>) {
            downstream.emit(value.map { it.toPostContent() })
        }
    }
}
