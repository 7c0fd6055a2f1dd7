/*
 * Keyword record with a count and a java.sql.Date creation stamp.
 */
package app.model2

import java.sql.Date

data class KeywordData(
    val id: Int,
    val keyword: String,
    val count: Int,
    val createdAt: Date
)
