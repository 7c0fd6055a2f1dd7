/*
 * Lists the four states of a scheduled message and maps server status strings onto them.
 */
package app.scheduled

import app.util.StringUtils

enum class ScheduledStatus(val value: String) {
    PENDING("pending"),
    SENT("sent"),
    FAILED("failed"),
    CANCELED("canceled");

    companion object {
        internal fun fromValue(value: String): ScheduledStatus {
            // "in_queue" is checked before the table and counts as SENT.
            if ("in_queue" == value) return SENT

            return values().find { StringUtils.matches(it.value, value) } ?: PENDING
        }
    }
}
