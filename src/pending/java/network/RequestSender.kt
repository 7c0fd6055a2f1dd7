package network

import api.ChannelRequest
import hn.r_2

/**
 * Sends HTTP requests and controls the pooled connections behind them.
 */
interface RequestSender {
    fun evictConnections()
    fun send(request: ChannelRequest, sessionKey: String?): r_2
    fun cancelAll()
}
