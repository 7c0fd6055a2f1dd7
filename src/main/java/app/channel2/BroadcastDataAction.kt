/*
 * Passes the channel and the receipt carried by the MarkReceiptCommand to the handler's
 * onMarkReceipt.
 */
package app.channel2

import channel.BaseChannel
import app.command.MarkReceiptCommand
import handler.ChannelHandler

internal fun BroadcastDataAction(
    channel: BaseChannel,
    data: MarkReceiptCommand,
    handler: ChannelHandler,
) {
    handler.onMarkReceipt(channel, data.receipt)
}
