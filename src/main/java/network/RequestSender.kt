/*
 * Contract ApiClient implements to send requests, cancel calls and drop connections.
 */
package network

import api.ChannelRequest
import com.google.gson.JsonObject

interface RequestSender {
    fun evictConnections()
    fun send(request: ChannelRequest, sessionKey: String?): com.google.gson.JsonObject
    fun cancelAll()
}
