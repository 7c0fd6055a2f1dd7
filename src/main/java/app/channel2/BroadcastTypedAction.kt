/*
 * Casts the payload to RestrictedUser, which throws for any other User, then hands it to
 * onRestrictedUser.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.room.member.RestrictedUser
import user.User

internal fun BroadcastTypedAction(
    channel: BaseChannel,
    payload: User,
    handler: ChannelHandler,
) {
    handler.onRestrictedUser(channel, payload as RestrictedUser)
}
