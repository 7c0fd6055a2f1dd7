/*
 * Posts one ReportRequest as the body and returns no response data.
 */
package api

import ai.raltelio.dearmate.remote.model.request.ReportRequest

import retrofit2.http.Body
import retrofit2.http.POST

interface ReportApi {
    @POST("reports")
    suspend fun createReport(@Body body: ReportRequest)
}
