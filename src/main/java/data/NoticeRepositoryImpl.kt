/*
 * Passes start to the remote API unchanged and returns its notice list as is.
 */
package data

import app.model2.NoticeData
import app.repository.NoticeRepository
import net.ellazo.CartApi

class NoticeRepositoryImpl(private val remote: CartApi) : NoticeRepository {

    override suspend fun get(start: Int): List<NoticeData> = remote.fetchCartItem(start)
}
