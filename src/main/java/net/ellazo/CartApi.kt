package net.ellazo

import app.model2.NoticeData

/**
 * One page of notices.
 */
interface CartApi {
    suspend fun fetchCartItem(page: Int): List<NoticeData>
}
