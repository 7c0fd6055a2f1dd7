/*
 * Runs when a batch send finishes. On success, it drops the sent batch from the manager's
 * in-memory list and rewrites storage with what remains. In both outcomes it clears the flushing
 * flag.
 */
package app.stats

import com.google.gson.JsonObject
import responses.ApiResult

class SendResultHandler(
    private val manager: StatsManager,
    private val sentStats: List<JsonObject>
) : (ApiResult<JsonObject>) -> Unit {
    override fun invoke(response: ApiResult<JsonObject>) {
        when (response) {
            is ApiResult.ApiSuccess -> {
                // Clear sent stats in the memory
                synchronized(manager.stats) {
                    val newStats = try {
                        // This treats the first sentStats.size entries as the batch just sent; for
                        // example, with 120 held and 100 sent, the last 20 are kept.
                        manager.stats.subList(sentStats.size, manager.stats.size).toList()
                    } catch (e: Exception) {
                        // If the list shrank below the sent count, for example after clearAll,
                        // subList throws and nothing is kept.
                        emptyList()
                    }
                    manager.stats.clear()
                    manager.stats.addAll(newStats)
                    newStats
                }.also { newStats ->
                    manager.storage.updateLastSentAt()
                    manager.storage.clearStats()
                    manager.storage.saveStats(newStats)
                }
            }
            is ApiResult.ApiError -> {
            }
        }

        // This is reset on error too, so a later sendStats call can schedule again.
        manager.isFlushing.set(false)
    }
}
