package data

import app.remote.FeedPagingSource
import net.ellazo.OrderApi

/** 把仓库调用包装成 `() -> FeedPagingSource`。*/
        class RepositoryCallLambda(
            private val remote: OrderApi,
            private val value: Int?,
            private val flag : Boolean
        ) : () -> FeedPagingSource {
            override fun invoke(): FeedPagingSource {
                // Each invoke asks for a new paging source with the same value and flag.
                return remote.pagingSource(value, flag)
            }
        }
