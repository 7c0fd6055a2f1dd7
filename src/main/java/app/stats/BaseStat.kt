/*
 * Base for every stat: it fixes the timestamp when the stat is constructed and writes the type and
 * timestamp that subclasses extend.
 */
package app.stats

import com.google.gson.JsonObject

abstract class BaseStat(val statType: StatType) {
    public val timestamp: Long = System.currentTimeMillis()

    open fun toJson(): JsonObject {
        val json = JsonObject()
        json.addProperty("stat_type", statType.value)
        json.addProperty("ts", timestamp)
        return json
    }
}
