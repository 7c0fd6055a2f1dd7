/*
 * Fetches inquiry types and submits inquiries through InquireApi behind the NotificationApi
 * interface. getType copies the id and name of each response item into InquiryTypeData, keeping
 * the response order.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.request.InquireRequest
import ai.raltelio.dearmate.remote.model.response.InquiryTypeResponse
import api.InquireApi
import app.model2.InquiryTypeData
import net.ellazo.NotificationApi

internal class InquireRemoteDataSourceImpl(
    private val api: InquireApi
) : NotificationApi {

    override suspend fun getType(): List<InquiryTypeData> {
        val response: InquiryTypeResponse = api.getType()

        val mapped: List<InquiryTypeData> = response.data.map { item ->
            InquiryTypeData(
                id = item.id,
                name = item.name
            )
        }
        return mapped
    }

    override suspend fun markNotificationRead(
        typeId: Int,
        content: String
    ) {
        // Sends content and typeId as a new inquiry. Any value the call returns is discarded.
        api.postInquire(
            InquireRequest(
                contents = content,
                typeId = typeId
            )
        )
    }
}
