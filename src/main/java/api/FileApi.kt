/*
 * The Retrofit half of the upload flow described below: a GET asks for the upload target and a
 * POST confirms it.
 */
package api

import ai.raltelio.dearmate.remote.model.FileType
import ai.raltelio.dearmate.remote.model.request.FileUploadRequest
import ai.raltelio.dearmate.remote.model.response.FileUploadResponse
import ai.raltelio.dearmate.remote.model.response.FileUploadUrlResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Uploads take three steps: requestUpload gives a presigned url and the file's path, the bytes are
 * PUT to that url (ImageApi), and confirmUpload publishes the path and gives its public url.
 */
interface FileApi {
    /**
     * type and name go as query values, so a name containing spaces or & is escaped by Retrofit.
     */
    @GET("files/upload")
    suspend fun requestUpload(
        @Query("type") type: FileType,
        @Query("name") name: String
    ): FileUploadResponse

    @POST("files/confirm")
    suspend fun confirmUpload(@Body body: FileUploadRequest): FileUploadUrlResponse
}
