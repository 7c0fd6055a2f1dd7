/*
 * Retrofit interface for app-wide lookups and checks. Each suspend call throws HttpException on a
 * non-2xx answer.
 */
package api

import ai.raltelio.dearmate.remote.model.request.DeviceInfoRequest
import ai.raltelio.dearmate.remote.model.response.EventListResponse
import ai.raltelio.dearmate.remote.model.response.ImageSafeAnalysisResponse
import ai.raltelio.dearmate.remote.model.response.ProvisioningResponse
import ai.raltelio.dearmate.remote.model.response.UiOrderResponse
import app.model.BooleanResult

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls that belong to no single feature: provisioning, events, UI order and content checks.
 */
interface CommonApi {
    /**
     * The enum goes into the query in its string form, which here is ANDROID.
     */
    @GET("provisionings")
    suspend fun getProvisionings(@Query("platform") platform: Platform): ProvisioningResponse

    @GET("events")
    suspend fun getEventList(): EventListResponse

    @GET("ui/order")
    suspend fun getUiOrder(): UiOrderResponse

    // result is true when the text holds a forbidden word
    @GET("forbidden-words/check")
    suspend fun checkForbiddenWord(@Query("text") text: String): BooleanResult

    /**
     * The image url travels as a single query value, escaped by Retrofit.
     */
    @GET("images/safe-analysis")
    suspend fun getImageSafeAnalysis(@Query("url") url: String): ImageSafeAnalysisResponse

    /**
     * A POST of the device info whose answer body is not read.
     */
    @POST("devices")
    suspend fun sendDeviceInfo(@Body body: DeviceInfoRequest)
}
