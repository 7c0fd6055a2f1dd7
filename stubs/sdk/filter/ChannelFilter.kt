// Stand-in for the chat SDK's channel changelog fetcher (not in the copy): pages through the connected
// user's channel changes since a token or a time (GET my_group_channels/changelogs) and hands each page
// (changed channels as the held objects, deleted channel URLs) to the listener.
package filter

import app.params.GroupChannelChangeLogsParams
import app.schema.RequestKey
import app.util.getAsOrNull
import chat.request.MyGroupChannelChangelogsRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import handlers.ChangeLogListener
import responses.ApiResult
import responses.Cursor2
import threading.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class ChannelFilter(private val params: GroupChannelChangeLogsParams) {
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("cf-cl"))

    fun fetchChangeLogs(key: RequestKey, listener: ChangeLogListener) {
        executor.execute {
            val client = SendbirdChat.getInstance(false) ?: return@execute
            var token: String? = key.getKey()
            do {
                val cursor: Cursor2<String, Long> = token?.takeIf { it.isNotEmpty() }?.let { Cursor2.Left(it) }
                    ?: Cursor2.Right(key.getTimestamp() ?: 0L)
                val result = client.requestQueue.send(MyGroupChannelChangelogsRequest(cursor, params, client.context.currentUser), null).get()
                if (result is ApiResult.ApiError) {
                    listener.onError(result.error)
                    return@execute
                }
                val json = (result as ApiResult.ApiSuccess<JsonObject>).value
                val updated = ArrayList(json.getAsOrNull<JsonArray>("updated")?.mapNotNull { it as? JsonObject }
                    ?.map { client.localCacheManager.upsertGroupChannel(it) } ?: emptyList())
                val deleted = ArrayList(json.getAsOrNull<JsonArray>("deleted")?.map { it.asString } ?: emptyList())
                val hasMore = json.getAsOrNull<Boolean>("has_more") ?: false
                token = json.getAsOrNull<String>("next") ?: ""
                listener.onChangeLogs(token, updated, deleted, hasMore)
            } while (hasMore)
        }
    }
}
