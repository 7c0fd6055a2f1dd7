/*
 * Fetches one page of notices over Retrofit: GET notices with start and perPage query parameters.
 */
package api

import ai.raltelio.dearmate.remote.model.response.NoticeListResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface NoticeApi {
    @GET("notices")
    suspend fun fetchNotices(
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): NoticeListResponse
}
