package app.alert

import al.h_2
import `as`.m_2

enum class SendingStatus(val value: String) {
    NONE("none"),
    PENDING("pending"),
    FAILED("failed"),
    SUCCEEDED("succeeded"),
    CANCELED("canceled"),
    SCHEDULED("scheduled");

    /**
     * Tested against the set built by h_2.z0 from SUCCEEDED and SCHEDULED, rebuilt on every read.
     */
    internal val isFromServer: Boolean
        get() {
            return h_2.z0(arrayOf(SUCCEEDED, SCHEDULED)).contains(this)
        }

    companion object {
        // Unknown values fall back to NONE.
        fun fromValue(value: String): SendingStatus {
            return values().firstOrNull { m_2.Z0(it.value, value) } ?: NONE
        }
    }
}
