package app.alert

import `as`.m_2

/**
 * value holds the string that fromValue compares each constant against.
 */
enum class OperationType(val value: String) {
    ADD("ADD"),
    DELETE("DELETE");

    companion object {
        // Unknown values fall back to DELETE.
        fun fromValue(value: String): OperationType {
            return values().firstOrNull { m_2.Z0(it.value, value) } ?: DELETE
        }
    }
}
