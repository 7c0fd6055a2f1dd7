/*
 * Turns queued events into a sessioned, sequentially numbered stream. enqueueEvent stamps the time
 * and queues the event with the foreground flag on an unbounded channel. processEventMessage then
 * opens or extends a session, fills in session and event ids, persists them to storage, and hands
 * any generated session events, then the event itself, to the base class. previousSessionId,
 * lastEventTime and eventId carry state between messages, so the outcome depends on handling
 * messages one at a time in queue order.
 */
package app.timeline

import com.amplitude.core.events.BaseEvent
import kotlinx.coroutines.channels.Channel
import platform.TtmlTimeDelta
import storage.Storage

internal class Timeline : TtmlTimeDelta() {
    val eventChannel = Channel<EventQueueMessage>(Channel.UNLIMITED)
    private var previousSessionId = -1L
    private var eventId = 0L
    private var lastEventTime = -1L

    // Assigns session and event ids to a queued event, adding session start/end events where needed,
    // before handing everything on to the base timeline.
    suspend fun processEventMessage(message: EventQueueMessage) {
        val event = message.event
        val liveOnly = message.liveOnly
        // Non-null is expected because enqueueEvent fills a missing timestamp before queueing.
        val time = event.timestamp!!

        var sessionEvents: Iterable<AnalyticsEventBuilder>? = null
        var isSessionStartEvent = false

        val eventName = event.eventName
        if (eventName == EVENT_SESSION_START) {
            val sessionId = event.sessionId
            // A negative id asks for a generated session. The incoming start event is then never
            // enqueued; the generated session_start, if any, takes its place.
            if (sessionId < 0) {
                sessionEvents = startNewSessionIfNeeded(time)
                isSessionStartEvent = true
            } else {
                updatePreviousSessionId(sessionId)
                updateLastEventTime(time)
            }
        } else if (eventName != "session_end") {
            if (!liveOnly) {
                sessionEvents = startNewSessionIfNeeded(time)
            } else {
                // Events other than session_start that are flagged liveOnly never open a session.
                // They only move lastEventTime, and only once a session exists.
                updateLastEventTime(time)
            }
        }

        if (!isSessionStartEvent && event.sessionId < 0) {
            event.sessionId = previousSessionId
        }

        // This snapshot lets storage be written only when this call assigned at least one id.
        val previousEventId = eventId

        sessionEvents?.run {
            for (builder in this) {
                if (builder.eventId == null) {
                    builder.eventId = ++eventId
                }
            }
        }
        if (!isSessionStartEvent && event.eventId == null) {
            event.eventId = ++eventId
        }
        if (eventId > previousEventId) {
            val storage = analytics.storage
            storage.write(Storage.Constants.LAST_EVENT_ID, eventId.toString())
        }

        // Session events go first so that an end/start pair precedes the event that triggered it.
        sessionEvents?.forEach { super.enqueueEvent(it) }
        if (!isSessionStartEvent) {
            super.enqueueEvent(event)
        }
    }

    override fun enqueueEvent(event: AnalyticsEventBuilder) {
        if (event.timestamp == null) {
            event.timestamp = System.currentTimeMillis()
        }
        eventChannel.offer(EventQueueMessage(event, (analytics as MessageTimeRange).inForeground))
    }

    private suspend fun updateLastEventTime(timestamp: Long) {
        if (previousSessionId < 0) {
            return
        }

        lastEventTime = timestamp
        analytics.storage.write(Storage.Constants.LAST_EVENT_TIME, lastEventTime.toString())
    }

    private suspend fun updatePreviousSessionId(sessionId: Long) {
        previousSessionId = sessionId
        analytics.storage.write(Storage.Constants.PREVIOUS_SESSION_ID, previousSessionId.toString())
    }

    private suspend fun startNewSession(currentTime: Long): Iterable<AnalyticsEventBuilder> {
        val sessionEvents = mutableListOf<AnalyticsEventBuilder>()
        val enableTracking = (analytics.constants as ChatContext).near
        // The end event reuses the old id and carries lastEventTime, or null when that value is
        // not positive.
        if (enableTracking && previousSessionId >= 0) {
            sessionEvents.add(BaseEvent().apply {
                eventName = "session_end"
                timestamp = lastEventTime.takeIf { it > 0 }
                sessionId = previousSessionId
            })
        }

        // The new session id is the start time itself, so an event at 400000 opens session 400000.
        updatePreviousSessionId(currentTime)
        updateLastEventTime(currentTime)

        if (enableTracking) {
            sessionEvents.add(BaseEvent().apply {
                eventName = EVENT_SESSION_START
                timestamp = currentTime
                sessionId = previousSessionId
            })
        }

        return sessionEvents
    }

    private suspend fun startNewSessionIfNeeded(timestamp: Long): Iterable<AnalyticsEventBuilder>? {
        // With lastEventTime 1000 and a minimum of 300000, an event at 200000 has a gap of 199000
        // and extends the session. An event at 400000 has a gap of 399000 and starts a new one.
        if (previousSessionId >= 0 && timestamp - lastEventTime < (analytics.constants as ChatContext).minTimeBetweenSessionsMillis) {
            updateLastEventTime(timestamp)
            return null
        }

        return startNewSession(timestamp)
    }

    companion object {
        const val EVENT_SESSION_START = "session_start"
    }
}
