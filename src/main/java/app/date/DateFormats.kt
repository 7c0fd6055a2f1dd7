package app.date

import java.time.format.DateTimeFormatter

object DateFormats {
    /**
     * The day is zero-padded but the month is not: month 3, day 5 gives 3월 05일.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy년 M월 dd일")
}
