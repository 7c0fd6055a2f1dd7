/*
 * Immutable notice record with title, contents, creation time and an isOpen flag.
 */
package app.model2

import java.time.ZonedDateTime

data class NoticeData(
    val id: Int,
    val title: String,
    val contents: String,
    val createdAt: ZonedDateTime,
    val isOpen: Boolean
)
