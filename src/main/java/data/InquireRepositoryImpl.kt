/*
 * Fetches inquiry types from NotificationApi and turns each one into an InquiryType that starts
 * unselected; read marks are passed to the same API unchanged.
 */
package data

import app.model.InquiryType
import net.ellazo.NotificationApi
import app.repository.DataRepository

class InquireRepositoryImpl(
    private val remote: NotificationApi
) : DataRepository {
    override suspend fun getType(): List<InquiryType> {

        val result = remote.getType()
        return result.map { item ->
            InquiryType(name = item.name, id = item.id, isSelected = false)
        }
    }

    override suspend fun markNotificationRead(id: Int,name:String) {
        remote.markNotificationRead(id,name)
    }

}
