/*
 * Contract for loading the whole keyword list, with no paging or Result.
 */
package app.repository

import app.model.Keyword

/**
 * Implemented by data.KeywordRepositoryImpl.
 */
interface KeywordRepository {
    suspend fun getKeyword(): List<Keyword>
}
