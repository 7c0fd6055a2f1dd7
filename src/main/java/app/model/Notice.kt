/*
 * Describes a notice with its title, contents, creation time and whether it was opened.
 */
package app.model

import java.time.ZonedDateTime

data class Notice(
   val id: Int,
   val title: String,
   val contents: String,
   val createdAt: ZonedDateTime,
   val isOpened: Boolean
)
