// Stand-in for the chat SDK's HTTP request contracts (not in the copy). ApiClient sends a GetRequest as GET
// with its query parameters, a PutRequest as PUT, a PushRequest as POST and a RequestBase as DELETE, each
// with the JSON body it builds; getUrl() is the path under the API host.
package api

import app.room.member.User2
import network.ClientProfile
import okhttp3.RequestBody

interface ChannelRequest {
    fun getUrl(): String

    /** When true, the request fails before it is sent if no user is logged in. */
    val isCurrentUserRequired: Boolean get() = false
    val currentUser: User2? get() = null
    val customHeader: Map<String, String> get() = emptyMap()
    val okHttpType: ClientProfile get() = ClientProfile.DEFAULT
    val isSessionKeyRequired: Boolean get() = true
}

interface GetRequest : ChannelRequest {
    val params: Map<String, String>? get() = null
    val listParams: Map<String, Collection<String>>? get() = null
}

interface PutRequest : ChannelRequest {
    fun body(): RequestBody
}

interface PushRequest : ChannelRequest {
    fun body(): RequestBody
}

interface RequestBase : ChannelRequest {
    val params: Map<String, String>? get() = null
    val listParams: Map<String, Collection<String>>? get() = null
    fun body(): RequestBody
}

/** A request whose requestId stays registered while it is in flight (a message being sent over HTTP). */
interface RequestWithId<T> {
    val requestId: String
}
