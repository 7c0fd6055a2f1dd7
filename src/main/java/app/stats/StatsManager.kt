/*
 * Collects stats on a single-thread worker, keeps them in memory and in StatsStorage, and
 * schedules batched sends on a second worker. Stats loaded from storage wait in pendingStats until
 * a login reports the publish feature enabled; then they join stats and a send is tried. sendStats
 * sets isFlushing, which blocks further sends until something clears it, as SendResultHandler
 * does. A disconnect or a disabled feature cancels both workers and wipes memory and storage. A
 * logout only returns to PENDING, so held stats stay.
 */
package app.stats

import android.content.Context
import app.command.LoginResult
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import app.logging.Logger
import client.cache.StatsFlushHandler
import commandqueue.StatsStorage
import protocol.Command
import connectionevents.ConnectedEvent
import connectionevents.DisconnectedEvent
import connectionevents.LogoutEvent
import executors.isEnabled
import executors.submitIfEnabled
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import responses.ApiResult
import responses.ScheduledWorker
import responses.SerialWorker
import threading.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class StatsManager(context: Context, sender: StatsFlushHandler) : EventCallback {

    var sender: (String, List<JsonObject>, (ApiResult<JsonObject>) -> Unit) -> Unit = sender

    /**
     * A send is tried when the count reaches this value and then at each multiple of 20 above it.
     */
    var minStatCount: Int = 100
    var maxStatAgeMillis: Long = TimeUnit.HOURS.toMillis(3)
    var maxStatCount: Int = 1000
    /**
     * sendStats does nothing while fewer than this many stats are held.
     */
    var lowerThreshold: Int = 10

    val collectWorker: SerialWorker = SerialWorker(
        Executors.newSingleThreadExecutor(NamedThreadFactory("sc-cw"))
    )
    val sendWorker: ScheduledWorker = ScheduledWorker(
        Executors.newSingleThreadScheduledExecutor(NamedThreadFactory("sc-sw"))
    )
    /**
     * Guarded by locking on the list itself; SendResultHandler takes the same lock.
     */
    val stats: ArrayList<JsonObject> = ArrayList()
    /**
     * Stats restored from storage, held back until the state becomes ENABLED.
     */
    val pendingStats: ArrayList<JsonObject> = ArrayList()
    private var state: State = State.PENDING

    val storage: StatsStorage = StatsStorage(context, 1).apply {
        // pendingStats is declared above, so it exists when this initializer runs; entries that
        // fail to parse as JSON objects are dropped.
        pendingStats.addAll(loadStats().mapNotNull {
            try {
                JsonParser.parseString(it).asJsonObject
            } catch (e: Exception) {
                null
            }
        })
    }

    /**
     * Set when a send is scheduled and cleared when its result is handled, so flushes don't
     * overlap.
     */
    val isFlushing = AtomicBoolean(false)

    enum class State {
        PENDING,
        ENABLED,
        DISABLED,
        ;
    }

    fun append(stat: BaseStat): Future<Unit>? {
        Logger.devFormatted(
            "append(stat: $stat) state: $state, collectWorker: ${collectWorker.isEnabled()}"
        )

        // Serializing and saving run on the single collect thread, so stats are appended in call
        // order.
        return collectWorker.submitIfEnabled { appendStatAsJson(stat.toJson()) }
    }

    fun appendStatAsJson(json: JsonObject) {
        synchronized(stats) { stats.add(json) }

        storage.saveStat(json)
        val count = stats.size

        Logger.devFormatted("""appendStatAsJson. count: $count, minStatCount: $minStatCount""")
        // With minStatCount 100: a count of 100 sends, 101 to 119 don't, 120 sends, and 121
        // doesn't.
        when {
            count < minStatCount -> return
            count == minStatCount -> sendStats(0L)
            count > minStatCount && count % 20 == 0 -> sendStats(0L)
            else -> return
        }
    }

    fun clearAll() {
        synchronized(stats) { stats.clear() }
        synchronized(pendingStats) { pendingStats.clear() }

        storage.clearAll()
    }

    @Synchronized
    fun sendStats(delay: Long) {
        Logger.devFormatted(
            "sendStats() state: $state, count: ${stats.size}, isFlushing: ${isFlushing.get()}, lowerThreshold: $lowerThreshold"
        )
        if (isFlushing.get()) return
        // Returning before the set leaves isFlushing false, so a later call can retry.
        if (state != State.ENABLED || stats.size < lowerThreshold) return
        isFlushing.set(true)

        Logger.devFormatted("sendStats() sendWorker: " + sendWorker.isEnabled())
        if (sendWorker.isEnabled()) {
            sendWorker.schedule(SendStatsTask(this), delay.coerceAtLeast(0), TimeUnit.MILLISECONDS)
        }
    }

    fun setState(value: State) {
        state = value
        when (state) {
            State.ENABLED -> {
                Logger.devFormatted("onEnabled. pendingStats: " + pendingStats.size)
                // This runs on the collect worker, so the move comes after any appends already
                // queued there.
                collectWorker.submitIfEnabled {
                    // Move the stats restored from the storage into the sending queue
                    synchronized(pendingStats) {
                        synchronized(stats) { stats.addAll(pendingStats) }
                        pendingStats.clear()
                    }
                    sendStats(0L)
                }
            }
            State.DISABLED -> {
                Logger.devFormatted(
                    "onDisabled. statCount: " + storage.statCount
                )
                // Disabling discards every stat, both held and stored.
                collectWorker.cancel()
                sendWorker.cancel()

                clearAll()
            }
            else -> {
                /* do nothing */
            }
        }
    }

    /**
     * Logout pauses, login success enables or disables by the feature flag, disconnect disables,
     * and connect retries a send.
     */
    override fun onEvent2(event: Command, callback: CountDownAction) {
        when (event) {
            is LogoutEvent -> setState(State.PENDING)
            is ConnectedEvent -> collectWorker.submitIfEnabled { sendStats(0L) }
            is LoginResult.LoginSuccess -> setState(
                if (event.settingsStore.enabledFeatures
                        .toList().contains("allow_sdk_request_log_publish")
                ) State.ENABLED
                else State.DISABLED
            )
            is DisconnectedEvent -> setState(State.DISABLED)
            else -> { /* do nothing */
            }
        }

        // The callback runs after every event, including ignored ones.
        callback()
    }
}
