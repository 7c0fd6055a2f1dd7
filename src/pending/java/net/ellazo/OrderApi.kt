package net.ellazo

import app.model2.CommentData
import app.model2.ContentData
import app.remote.FeedPagingSource
import java.io.Serializable

/**
 * Most single-order calls take an Int code; results mix Result, bare Serializable and untyped
 * Any?.
 */
interface OrderApi {
    suspend fun fetchOrderList(): Result<List<ContentData>>
    suspend fun createOrder(
        userNo: Int,
        userInput: String,
        originProfile2: Int?,
        profileImage3: String,
        chatBotType: Int?,
        exposure: Int?,
        originUrl2: Long?,
        summary: String
    ): Result<CommentData>

    /**
     * orderPaging does not suspend, so it can be called outside a coroutine; it only hands back a
     * FeedPagingSource.
     */
    fun orderPaging(
        receiverId: Int?,
        loadMore: Boolean
    ): FeedPagingSource

    suspend fun pageOrders(
        labelMessage: Int,
        senderId: Int?,
        receiverNo: Boolean?
    ): Result<List<ContentData>>

    suspend fun fetchOrderItem(code: Int): Result<ContentData>
    suspend fun updateOrderStatus(
        id1: Int,
        pathUrl: String
    ): Any?

    suspend fun searchOrders(
        nickname: Int,
        labelMessage: Int?,
        receiverNo: Boolean?,
        page: Int
    ): Result<List<ContentData>>

    /**
     * Result<Unit> carries only success or failure, no order data.
     */
    suspend fun fetchOrderDetail(code: Int): Result<Unit>
    suspend fun cancelOrder(code: Int): Serializable
    suspend fun fetchOrderA(code: Int): Serializable
    suspend fun fetchOrderB(code: Int): Serializable
    suspend fun fetchOrderC(code: Int): Serializable
    suspend fun filterOrders(
        labelMessage: Boolean?,
        salePrice: String
    ): Serializable

    suspend fun confirmOrder(code: Int) : Serializable
}
