/*
 * Loads keywords through KeywordApi for TagApi. Each response item becomes a KeywordData with all
 * four fields copied, and the list is returned sorted by count, highest first.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.response.KeywordResponse
import api.KeywordApi
import app.model2.KeywordData
import net.ellazo.TagApi

internal class KeywordRemoteDataSourceImpl(
    private val api: KeywordApi
) : TagApi {

    override suspend fun getKeywords(): List<KeywordData> {
        // Only this single call with fixed arguments is made, so nothing outside its response is
        // returned.
        val response: KeywordResponse = api.getKeywords(0, 50)

        return response.data
            .map { item ->
                KeywordData(
                    id = item.id,
                    keyword = item.keyword,
                    count = item.count,
                    createdAt = item.createdAt
                )
            }
            .sortedWith(KeywordComparator())
    }

    // Orders keywords by count, highest first
    class KeywordComparator : Comparator<KeywordData> {
        /**
         * The arguments are swapped to sort in descending order. For example, counts 3 and 7 give
         * a positive result, placing 7 first. sortedWith is stable, so equal counts keep response
         * order.
         */
        override fun compare(a: KeywordData, b: KeywordData) =
            compareValues(b.count, a.count)
    }
}
