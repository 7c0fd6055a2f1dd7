/*
 * Pages the keyword list by start and perPage with one GET.
 */
package api

import ai.raltelio.dearmate.remote.model.response.KeywordResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface KeywordApi {
    @GET("keywords")
    suspend fun getKeywords(
        @Query("start") start: Int,
        @Query("perPage") perPage: Int
    ): KeywordResponse
}
