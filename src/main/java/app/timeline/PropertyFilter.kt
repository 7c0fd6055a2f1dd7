/*
 * Holds a set of excluded keys. A key passes when it is absent from that set, and two filters are
 * equal exactly when their key sets match.
 */
package app.timeline

internal class PropertyFilter {
    private var excludedKeys: HashSet<String> = HashSet()

    fun isNotExcluded(key: String): Boolean {
        return !excludedKeys.contains(key)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false

        other as PropertyFilter
        return excludedKeys == other.excludedKeys
    }

    companion object {
        val ignoredFieldNames = arrayOf("adid", "city", "ip_address", "lat_lng")
    }
}
