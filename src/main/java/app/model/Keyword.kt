/*
 * Plain record of a keyword, its count and its java.sql.Date creation time.
 */
package app.model

import java.sql.Date

data class Keyword(
    val id: Int,
    val keyword: String,
    val count: Int,
    val createdAt: Date
)
