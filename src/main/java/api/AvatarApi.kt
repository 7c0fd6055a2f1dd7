/*
 * Fetches the avatar list with a single Retrofit GET.
 */
package api

import ai.raltelio.dearmate.remote.model.response.AvatarResponse

import retrofit2.http.GET

interface AvatarApi {
    // The avatar list
    @GET("avatars")
    suspend fun a(): AvatarResponse
}
