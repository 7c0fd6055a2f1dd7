/*
 * Maps operation strings to ADD or DELETE; the lookup ignores case, so "add" and "Add" both give
 * ADD.
 */
package app.alert



enum class OperationType(val value: String) {
    ADD("ADD"),
    DELETE("DELETE");

    companion object {
        // Unknown values fall back to DELETE.
        fun fromValue(value: String): OperationType {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: DELETE
        }
    }
}
