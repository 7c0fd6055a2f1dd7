package net.ellazo

import app.model.NotificationData
import app.model2.CommentData
import app.model2.UserData
import java.io.Serializable

interface ShippingApi {
    suspend fun fetchShippingA(userNo : Int): Serializable
    suspend fun fetchShippingB(labelMessage : Int): Serializable
    suspend fun fetchShippingC(code: Int, originUrl: Long): Serializable

    /**
     * fetchShippingD, J and Q return Result<Unit>, giving success or failure only.
     */
    suspend fun fetchShippingD(eventCode: Long): Result<Unit>
    suspend fun fetchShippingE(profileType: String, originUrlProfileMessage: String, categoryNo: String): UserData
    /**
     * fetchShippingF and fetchShippingK return Unit, so finishing without an exception is the only
     * outcome.
     */
    suspend fun fetchShippingF()
    suspend fun fetchShippingG(): Serializable
    /**
     * checkShippingN and checkShippingR return a plain Boolean, not a Result.
     */
    suspend fun checkShippingN(profileTypeNo: String): Boolean
    suspend fun checkShippingR(originUrlScheme: String): Boolean
    suspend fun submitShipping(code : String): Any?
    suspend fun fetchShippingH(): Result<NotificationData>
    /**
     * Takes the same NotificationData type that fetchShippingH returns.
     */
    suspend fun fetchShippingI(originType: NotificationData): Result<NotificationData>
    suspend fun fetchShippingJ(cacheNo: Int): Result<Unit>
    suspend fun fetchShippingK(
        pageName: String,
        captureTimestamp: String
    )

    suspend fun fetchShippingL(
        profileCategory: Int
    ): Serializable

    suspend fun fetchShippingM(
        status: Long
    ): Serializable

    suspend fun fetchShippingO(profileNo: Int, nonmemberFlag: String): Any?
    suspend fun fetchShippingP(originCodeNo: Long, autoPayFlag: String): Result<CommentData>
    suspend fun fetchShippingQ(roomNo: Long): Result<Unit>
}
