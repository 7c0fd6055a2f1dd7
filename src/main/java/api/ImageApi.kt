package api

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The caller sets the upload's media type when building the RequestBody.
 */
interface ImageApi {
    // Uploads to a full URL given at call time
    @PUT
    suspend fun updateImage(@Url path: String, @Body body: RequestBody)
}
