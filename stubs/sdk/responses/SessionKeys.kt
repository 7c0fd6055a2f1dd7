// Stand-in for the chat SDK's stat key helper (not in the copy): the host a connection stat is kept under.
package responses

object SessionKeys {
    fun build(hostUrl: String?, appId: String): String = hostUrl ?: "wss://ws-$appId.sendbird.com"
}
