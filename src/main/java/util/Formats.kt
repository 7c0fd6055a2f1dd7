/*
 * Top-level text formatters; dayFormatter is built once and shared, since a DateTimeFormatter is
 * immutable and thread-safe.
 */
package util

import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Text forms of dates and counts shared by the lists (comments, answers, contents, notices).
 */
private val dayFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")

/** The calendar day, e.g. 2024.03.05. */
fun formatDate(date: ZonedDateTime): String = date.format(dayFormatter)

/** How long ago: "방금 전", "5분 전", "3시간 전", then the day. */
fun ZonedDateTime.formatTime(): String {
    // Minutes are truncated toward zero, and a time in the future gives a negative count, so it
    // also shows as "방금 전".
    val minutes = Duration.between(this, ZonedDateTime.now(zone)).toMinutes()
    return when {
        minutes < 1 -> "방금 전"
        minutes < 60 -> "${minutes}분 전"
        // Integer division, so 119 minutes gives "1시간 전"; from 1,440 minutes (24 hours) on, the
        // date is shown instead.
        minutes < 24 * 60 -> "${minutes / 60}시간 전"
        else -> formatDate(this)
    }
}

fun ZonedDateTime.toDateText(): String = formatTime()

/** Counts from ten thousand on in 만 with one decimal, e.g. 12345 gives 1.2만. */
fun Int.toCountText(): String = if (this < 10_000) toString() else "%.1f만".format(this / 10_000.0)

/**
 * Same as toCountText: 99,999 gives 9.9999, which %.1f rounds to "10.0만".
 */
val Int.formatShort: String get() = toCountText()

/** Line breaks sent escaped ("\n" as two characters) become real ones. */
fun String.processBreakline(): String = replace("\\n", "\n")
