/*
 * Splits the event into its first and second parts and passes both to onMetaEvent.
 */
package app.channel2

import handler.ChannelHandler

internal fun BroadcastMetaAction(
    event: ChannelEvent,
    handler: ChannelHandler,
) {
    handler.onMetaEvent(event.first, event.second)
}
