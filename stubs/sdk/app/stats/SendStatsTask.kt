// Stand-in for the chat SDK's stat upload task (an R8-merged lambda the copy constructs but does not hold):
// hands the collected stats to the sender, which posts them; SendResultHandler settles the outcome.
package app.stats

import com.google.gson.JsonObject

class SendStatsTask(private val manager: StatsManager) : Runnable {
    override fun run() {
        val batch: List<JsonObject> = synchronized(manager.stats) { manager.stats.toList() }
        manager.sender("default", batch, SendResultHandler(manager, batch))
    }
}
