/*
 * Moves dates to the device's zone before formatting. For example, 2024-05-01T23:30Z shows as
 * "2024.05.02" on a device set to UTC+9.
 */
package format

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

private val DATE_TEXT = DateTimeFormatter.ofPattern("yyyy.MM.dd")

/** A post's or a comment's date as the lists show it, in the device's zone. */
fun ZonedDateTime.toDateText(): String = withZoneSameInstant(ZoneId.systemDefault()).format(DATE_TEXT)

fun formatDate(time: ZonedDateTime): String = time.toDateText()
