/*
 * Holds filter options for fetching group channel change logs: an optional custom-type list and
 * two include flags that both default to true. equals and hashCode compare and hash all three
 * properties.
 */
package app.params

class GroupChannelChangeLogsParams(
    var customTypes: List<String>? = null,
    var includeEmpty: Boolean = true,
    var includeFrozen: Boolean = true
) {
    override fun toString(): String {
        return buildString {
            append("GroupChannelChangeLogsParams(")
            append("customTypes=")
            append(customTypes)
            append(", ")
            append("includeEmpty=")
            append(includeEmpty)
            append(", ")
            append("includeFrozen=")
            append(includeFrozen)
            append(")")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupChannelChangeLogsParams) return false
        if (customTypes != other.customTypes) return false
        if (includeEmpty != other.includeEmpty) return false
        if (includeFrozen != other.includeFrozen) return false
        return true
    }

    /**
     * Folds each flag in as 1 or 0. For example, null customTypes with both flags true gives
     * 0*31+1 = 1, then 1*31+1 = 32.
     */
    override fun hashCode(): Int {
        var result = customTypes?.hashCode() ?: 0
        result = result * 31 + (if (includeEmpty) 1 else 0)
        result = result * 31 + (if (includeFrozen) 1 else 0)
        return result
    }
}
