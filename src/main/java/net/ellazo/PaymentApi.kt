package net.ellazo

import app.model2.AnswerKind

interface PaymentApi {
    /**
     * itemCode is an AnswerKind value, and the payment result is untyped Any?.
     */
    suspend fun createPayment(orderNo: Long, itemCode: AnswerKind, merchantUid: Int) : Any?
}
