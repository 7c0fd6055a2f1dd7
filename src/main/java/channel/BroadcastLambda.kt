/*
 * Function object that hands its stored group channel to whichever channel handler it is called
 * with.
 */
package channel

import app.handler.ChannelHandler

class BroadcastLambda(private val channel: GroupChannel) : (ChannelHandler) -> Unit {
    override fun invoke(it: ChannelHandler) {
        it.handle(channel)
    }
}
