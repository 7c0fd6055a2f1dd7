/*
 * Contract for listing inquiry types and for marking a notification read by id and name.
 */
package app.repository

import app.model.InquiryType

/**
 * Implemented by data.InquireRepositoryImpl.
 */
interface DataRepository {
    suspend fun getType(): List<InquiryType>
    suspend fun markNotificationRead(id: Int,name:String)
}
