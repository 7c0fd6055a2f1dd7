/*
 * Declares one suspend call that returns the keyword list as a bare List, without Result.
 */
package net.ellazo

import app.model2.KeywordData

interface TagApi {
    suspend fun getKeywords(): List<KeywordData>
}
