/*
 * Loads keywords from TagApi and copies each one's id, text, creation time and count into a
 * Keyword, keeping the order the API returns.
 */
package data

import app.model.Keyword
import net.ellazo.TagApi
import app.repository.KeywordRepository

class KeywordRepositoryImpl(
    private val remote: TagApi
) : KeywordRepository {
    override suspend fun getKeyword(): List<Keyword> {

        val result = remote.getKeywords()
        return result.map { item ->
            Keyword(id = item.id, keyword = item.keyword, createdAt = item.createdAt, count = item.count)
        }
    }

}
