/*
 * Retrofit calls for the support inquiry form: load the inquiry types, then post an inquiry whose
 * answer body is not read.
 */
package api

import ai.raltelio.dearmate.remote.model.request.InquireRequest
import ai.raltelio.dearmate.remote.model.response.InquiryTypeResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface InquireApi {
    @GET("inquiries/types")
    suspend fun getType(): InquiryTypeResponse

    @POST("inquiries")
    suspend fun postInquire(@Body body: InquireRequest)
}
