/*
 * Sending states with lowercase strings; fromValue matches case-sensitively, so "Pending" falls
 * back to NONE.
 */
package app.alert


enum class SendingStatus(val value: String) {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");

    /**
     * True only for SUCCEEDED and SCHEDULED; PENDING, FAILED, CANCELED and NONE give false.
     */
    val isFromServer: Boolean
        get() {
            return setOf(SUCCEEDED, SCHEDULED).contains(this)
        }

    companion object {
        // Unknown values fall back to NONE.
        fun fromValue(value: String): SendingStatus {
            return values().firstOrNull { it.value == value } ?: NONE
        }
    }
}
