package net.ellazo

import app.model2.AnswerKind

interface PaymentApi {
    /**
     * Reports the item of the given kind; nothing is returned.
     */
    suspend fun createPayment(id: Long, kind: AnswerKind, reason: Int)
}
