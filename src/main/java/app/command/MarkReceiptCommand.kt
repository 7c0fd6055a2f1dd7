/*
 * Turns an incoming MRCT command's JSON into a ReceiptData.
 */
package app.command

import app.alert.ReceiptData
import protocol.ChannelCommand

class MarkReceiptCommand(id: String): SocketCommand(ChannelCommand.MRCT, id, false) {

    val receipt: ReceiptData = ReceiptData(json)
}
