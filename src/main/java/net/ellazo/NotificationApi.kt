package net.ellazo

import app.model2.InquiryTypeData

/**
 * Inquiry types come back as a plain list; sending an inquiry returns nothing.
 */
interface NotificationApi {
    suspend fun getType(): List<InquiryTypeData>
    suspend fun markNotificationRead(typeId: Int, content: String)
}
