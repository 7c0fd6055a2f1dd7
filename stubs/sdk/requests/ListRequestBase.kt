// Stand-in for the chat SDK's GET request contract in the form the copy's list requests implement (not in the
// copy): query parameters, repeated parameters, the user it is sent for and its HTTP profile, as functions.
// toGetRequest() gives the api.GetRequest that ApiClient sends for it.
package requests

import api.GetRequest
import app.room.member.User2
import network.ClientProfile

interface ListRequestBase {
    fun getUrl(): String
    fun user(): User2?
    fun headers(): Map<String, String>
    fun getParams(): Map<String, String>
    fun multiParams(): Map<String, Collection<String>>?
    fun okHttpType(): ClientProfile
    fun shouldSign(): Boolean
    fun requiresSession(): Boolean
    fun isCacheable(): Boolean
    fun isSecure(): Boolean
}

fun ListRequestBase.toGetRequest(): GetRequest {
    val request = this
    return object : GetRequest {
        override fun getUrl(): String = request.getUrl()
        override val params: Map<String, String> = request.getParams()
        override val listParams: Map<String, Collection<String>>? = request.multiParams()
        override val currentUser: User2? = request.user()
        override val customHeader: Map<String, String> = request.headers()
        override val okHttpType: ClientProfile = request.okHttpType()
        override val isSessionKeyRequired: Boolean = request.requiresSession()
    }
}
