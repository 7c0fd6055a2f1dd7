/*
 * Fetches one page of notices, 20 per page, and converts each to NoticeData.
 */
package app.remote

import api.NoticeApi
import app.model2.NoticeData
import net.ellazo.CartApi

class NoticeRemoteDataSourceImpl(
    private val api: NoticeApi
) : CartApi {
    /**
     * A null contents becomes an empty string, and network errors are not caught here.
     */
    override suspend fun fetchCartItem(page: Int): List<NoticeData> {
        return api
            .fetchNotices(page, 20)
            .run {
                data.map { NoticeData(it.id, it.title, it.contents ?: "", it.createdAt, it.isOpen) }
            }
    }
}
