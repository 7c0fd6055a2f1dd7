// Stand-in for the chat SDK's stat store (not in the copy): the stats not yet sent, kept in a
// SharedPreferences file so they survive a restart.
package commandqueue

import android.content.Context
import com.google.gson.JsonObject

class StatsStorage(context: Context, version: Int) {
    private val preferences = context.getSharedPreferences("com.sendbird.sdk.statistics.$version", Context.MODE_PRIVATE)

    val statCount: Int get() = preferences.getStringSet(KEY_STATS, emptySet())!!.size

    fun loadStats(): Set<String> = preferences.getStringSet(KEY_STATS, emptySet())!!.toSet()

    @Synchronized
    fun saveStat(stat: JsonObject) {
        preferences.edit().putStringSet(KEY_STATS, loadStats() + stat.toString()).apply()
    }

    @Synchronized
    fun saveStats(stats: List<JsonObject>) {
        preferences.edit().putStringSet(KEY_STATS, loadStats() + stats.map { it.toString() }).apply()
    }

    fun clearStats() {
        preferences.edit().remove(KEY_STATS).apply()
    }

    fun updateLastSentAt() {
        preferences.edit().putLong(KEY_LAST_SENT_AT, System.currentTimeMillis()).apply()
    }

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val KEY_STATS = "stats"
        const val KEY_LAST_SENT_AT = "last_sent_at"
    }
}
