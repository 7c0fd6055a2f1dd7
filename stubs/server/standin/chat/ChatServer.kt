// Stand-in for the chat service the app's chat SDK talks to (Sendbird's servers, which no run here may
// reach): a small working server with state in memory, on okhttp's MockWebServer. It speaks what the SDK copy
// speaks: a WebSocket whose messages are a four-letter command and its JSON ending in a newline (LOGI on
// connect, PING/PONG, MESG/FILE acked with the sender's req_id and sent on to the other members, READ), and
// the REST paths of network.ApiEndpoint under /v3 (channels, messages, metadata, push tokens, push options),
// with a channel event (SYEV) to the members when a channel, its metadata or a push option changes.
// The chatbot: a channel made with a bot member gets, after each text or picture a user sends, the bot's
// reply, computed here from what was sent (in production the app's backend posts it): a game menu gets a
// card of games, the verse game a verse on the user's word, a text a text. A member the service has muted
// has its messages refused.
package standin.chat

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class ChatServer : AutoCloseable {
    class User(val userId: String, var nickname: String = userId, var profileUrl: String = "") {
        fun toJson() = JsonObject().apply {
            addProperty("user_id", userId)
            addProperty("nickname", nickname)
            addProperty("profile_url", profileUrl)
        }
    }

    class Channel(val url: String, var name: String, var customType: String, var data: String, val botUserId: String?) {
        val memberIds = CopyOnWriteArrayList<String>()
        val messages = CopyOnWriteArrayList<JsonObject>()
        val metadata = ConcurrentHashMap<String, String>()
        val readAt = ConcurrentHashMap<String, Long>()
        val pushOption = ConcurrentHashMap<String, String>()
        val createdAt = System.currentTimeMillis()
    }

    private val server = MockWebServer()
    private val users = ConcurrentHashMap<String, User>()
    private val sessions = ConcurrentHashMap<String, String>()
    private val sockets = ConcurrentHashMap<String, CopyOnWriteArrayList<WebSocket>>()
    val channels = ConcurrentHashMap<String, Channel>()
    /** Device tokens registered per user. */
    val pushTokens = ConcurrentHashMap<String, CopyOnWriteArrayList<String>>()
    private val messageIds = AtomicLong(1000)
    private val clock = AtomicLong(0)

    /** Message times are distinct and rising, even for messages of the same millisecond. */
    private fun now(): Long = clock.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }

    /** The address the SDK's "chat.host" setting points at. */
    val host: String get() = server.url("/").toString().trimEnd('/')

    fun start(): ChatServer {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = try {
                route(request)
            } catch (e: Exception) {
                error(500, 500901, e.toString())
            }
        }
        server.start()
        return this
    }

    override fun close() {
        sockets.values.flatten().forEach { it.close(1001, "server stops") }
        // an app's socket may outlive its test (the chat client is process-wide); stop without its answer
        runCatching { server.shutdown() }
    }

    fun addUser(userId: String, nickname: String = userId): User = users.getOrPut(userId) { User(userId, nickname) }

    /** A group channel with these members (the bot, if any, among them); the app's backend makes these. */
    fun createChannel(
        userIds: List<String>,
        botUserId: String? = null,
        name: String = "",
        customType: String = "",
        data: String = "",
        url: String = "sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", ""),
        botNickname: String? = null,
    ): Channel {
        val channel = Channel(url, name, customType, data, botUserId)
        (userIds + listOfNotNull(botUserId)).distinct().forEach { addUser(it); channel.memberIds.add(it) }
        if (botUserId != null && botNickname != null) addUser(botUserId).nickname = botNickname
        channels[url] = channel
        return channel
    }

    /** Members whose messages the service refuses (muted by its moderation). */
    val muted: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The bot's message: [text] of [customType], with the reply model the app reads in its data (see [botData]). */
    fun botSays(channel: Channel, text: String, request: JsonObject? = null, customType: String = "TEXT", data: JsonObject = botData(request)): JsonObject =
        post(channel, channel.botUserId ?: error("no bot in ${channel.url}"), text, customType, data)

    /** A text a member posts (as the app's backend or the bot would; a notice or a letter by its type and data): stored and sent to the members. */
    fun post(channel: Channel, userId: String, text: String, customType: String = "", data: JsonObject? = null): JsonObject =
        post(channel, userId, JsonObject().apply {
            addProperty("message", text); addProperty("custom_type", customType); data?.let { addProperty("data", it.toString()) }
        }, "MESG")

    /** A file a member posts (as the app's backend posts a mate's picture or video): stored and sent to the members. */
    fun postFile(channel: Channel, userId: String, url: String, name: String, type: String): JsonObject =
        post(channel, userId, JsonObject().apply { addProperty("url", url); addProperty("name", name); addProperty("type", type) }, "FILE")

    // ---------- WebSocket ----------

    private fun route(request: RecordedRequest): MockResponse {
        val path = request.requestUrl!!.encodedPath
        if (request.getHeader("Upgrade").equals("websocket", true)) return socket(request)
        val userId = request.getHeader("Session-Key")?.let { sessions[it] }
            ?: return error(401, 400302, "Invalid session key.")
        val segments = path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val body = request.body.readUtf8().let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val q = request.requestUrl!!
        return when {
            segments == listOf("v3", "sdk", "statistics") -> ok(JsonObject())
            segments.size == 4 && segments[1] == "users" && segments[3] == "my_group_channels" -> myChannels(userId, q.queryParameter("custom_types"))
            segments.size == 3 && segments[1] == "group_channels" && request.method == "GET" -> channelOf(segments[2], userId)?.let { ok(channelJson(it, userId)) } ?: notFound()
            segments.size == 3 && segments[1] == "group_channels" && request.method == "PUT" -> updateChannel(segments[2], userId, body)
            segments.size == 4 && segments[1] == "group_channels" && segments[3] == "messages" && request.method == "GET" ->
                listMessages(segments[2], userId, q.queryParameter("message_ts")?.toLong() ?: Long.MAX_VALUE,
                    q.queryParameter("prev_limit")?.toInt() ?: 20, q.queryParameter("next_limit")?.toInt() ?: 0)
            segments.size == 4 && segments[1] == "group_channels" && segments[3] == "messages" && request.method == "POST" ->
                if (userId in muted) error(403, 900041, "User is muted.")
                else channelOf(segments[2], userId)?.let { ok(post(it, userId, body, if (body.has("url")) "FILE" else "MESG")) } ?: notFound()
            // Any method here only adds or overwrites keys; a DELETE carries no metadata, so
            // nothing is removed, yet it still gets 200, while Sendbird's DELETE on this path
            // removes the channel's metadata.
            segments.size == 4 && segments[1] == "group_channels" && segments[3] == "metadata" -> updateMetadata(segments[2], userId, body)
            segments.size == 5 && segments[1] == "users" && segments[3] == "push_preference" -> pushPreference(segments[4], userId, body)
            segments == listOf("v3", "emoji_categories") -> ok(emojiCatalog)
            segments.size == 4 && segments[1] == "users" && segments[3] == "unread_message_count" ->
                ok(JsonObject().apply { addProperty("unread_count", totalUnread(userId)) })
            // Every method on this path counts as an add, a DELETE too, so a reaction once given
            // stays; Sendbird's DELETE on reactions removes the user's reaction.
            segments.size == 6 && segments[1] == "group_channels" && segments[5] == "reactions" -> react(segments[2], segments[4].toLong(), userId, body)
            segments.size == 6 && segments[1] == "report" -> report(segments[3], segments[5].toLong(), userId, body)
            segments.size == 5 && segments[1] == "users" && segments[3] == "push" && request.method == "POST" -> registerToken(segments[2], userId, body)
            segments.size == 6 && segments[1] == "users" && segments[3] == "push" && request.method == "DELETE" -> {
                if (segments[2] != userId) error(403, 400108, "Not authorized.")
                else ok(JsonObject().apply { addProperty("token", segments[5]); pushTokens[userId]?.remove(segments[5]) })
            }
            else -> error(404, 400201, "No route for ${request.method} $path")
        }
    }

    private fun socket(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val userId = url.queryParameter("key")?.let { sessions[it] } ?: url.queryParameter("user_id")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (userId.isNullOrEmpty()) {
                    webSocket.send("LOGI" + JsonObject().apply {
                        addProperty("error", true); addProperty("code", 400302); addProperty("message", "Invalid user id or session key.")
                    } + "\n")
                    return
                }
                val user = addUser(userId)
                val key = url.queryParameter("key") ?: UUID.randomUUID().toString().also { sessions[it] = userId }
                sockets.getOrPut(userId) { CopyOnWriteArrayList() }.add(webSocket)
                webSocket.send("LOGI" + user.toJson().apply {
                    addProperty("key", key)
                    addProperty("ping_interval", 15)
                    addProperty("pong_timeout", 5)
                    addProperty("bc_duration", 0.5)
                    add("reconnect", JsonObject().apply { addProperty("interval", 1); addProperty("max_interval", 5); addProperty("mul", 2); addProperty("retry_cnt", -1) })
                    add("app_info", JsonObject().apply { add("enabled_features", JsonArray()) })
                } + "\n")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                text.split('\n').filter { it.length >= 4 }.forEach { onCommand(userId ?: return, webSocket, it.substring(0, 4), it.substring(4)) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = forget(webSocket)
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = forget(webSocket)
            private fun forget(webSocket: WebSocket) { userId?.let { sockets[it]?.remove(webSocket) } }
        })
    }

    private fun onCommand(userId: String, socket: WebSocket, code: String, payload: String) {
        val json = if (payload.isBlank()) JsonObject() else JsonParser.parseString(payload).asJsonObject
        val reqId = json.get("req_id")?.asString
        when (code) {
            "PING" -> socket.send("PONG" + JsonObject().apply { addProperty("ts", System.currentTimeMillis()) } + "\n")
            "MESG", "FILE" -> {
                val channel = channelOf(json.get("channel_url")?.asString.orEmpty(), userId)
                if (channel == null) {
                    socket.sendError(400201, "Channel not found.", reqId)
                    return
                }
                if (userId in muted) socket.sendError(900041, "User is muted.", reqId)
                else post(channel, userId, json, code, socket, reqId)
            }
            "READ" -> {
                val channel = channelOf(json.get("channel_url")?.asString.orEmpty(), userId) ?: return
                val now = System.currentTimeMillis()
                channel.readAt[userId] = now
                val read = JsonObject().apply {
                    addProperty("channel_url", channel.url); addProperty("channel_type", "group"); addProperty("ts", now)
                    add("user", addUser(userId).toJson())
                }
                socket.send("READ" + read.deepCopy().apply { addProperty("req_id", reqId) } + "\n")
                sendTo(channel, except = userId, code = "READ", json = read)
            }
            else -> Unit
        }
    }

    /** The error (EROR) that answers the command sent under [reqId]. */
    private fun WebSocket.sendError(code: Int, message: String, reqId: String?) =
        send("EROR" + JsonObject().apply { addProperty("code", code); addProperty("message", message); addProperty("req_id", reqId) } + "\n")

    /** Stores a message, acks it to the sender's socket, sends it to the other members, then lets the bot answer. */
    private fun post(channel: Channel, userId: String, request: JsonObject, code: String, socket: WebSocket? = null, reqId: String? = null): JsonObject {
        val message = messageJson(channel, addUser(userId), request, code)
        channel.messages.add(message)
        channel.readAt[userId] = message.get("created_at").asLong
        socket?.send(code + message.deepCopy().apply { addProperty("req_id", reqId) } + "\n")
        sendTo(channel, except = if (socket != null) userId else null, code = code, json = message)
        val bot = channel.botUserId
        if (bot != null && bot != userId) botAnswers(channel, request, code)
        return message
    }

    /**
     * The bot's answer, of the type the request asks for: the game menu (action GAME) gets a card of the games,
     * a game chosen on it (GAME with its name) the game's first turn, the verse game's word (a verse context in
     * the request) a verse with a line on each of its letters, a picture a word on it, any other text a text.
     */
    private fun botAnswers(channel: Channel, request: JsonObject, code: String) {
        val text = request.get("message")?.asString?.trim().orEmpty()
        val sent = sentData(request)
        val action = sent?.getAsJsonObject("action")
        val game = action?.getAsJsonObject("params")?.get("game")?.asString
        val verse = sent?.getAsJsonArray("contexts")?.firstOrNull()?.asJsonObject?.takeIf { it.has("phase") }
        when {
            code == "FILE" -> botSays(channel, (if (request.get("type")?.asString.orEmpty().startsWith("image")) "사진" else "파일") +
                " \"${(request.get("name") ?: request.get("file_name"))?.asString.orEmpty()}\" 잘 받았어! 이야기해 줄래?")
            action?.get("type")?.asString == "GAME" && game == null -> botSays(channel, "어떤 게임을 할까?", customType = "CARD", data = replyData(JsonObject().apply {
                addProperty("title", "같이 게임하자"); addProperty("description", "하고 싶은 게임을 골라 줘")
                add("thumbnail", JsonObject().apply { addProperty("image_url", "") })
                add("buttons", JsonArray().apply { add(button("삼행시", "GAME", "삼행시 할래", JsonObject().apply { addProperty("game", "N_VERSE") })) })
            }))
            game == "N_VERSE" -> botSays(channel, "단어를 하나 알려줘. 그 글자들로 삼행시를 지어 줄게!", data = replyData(null, JsonArray().apply {
                add(JsonObject().apply { addProperty("phase", "WORD"); addProperty("word", ""); addProperty("prev_character_idx", 0); addProperty("result", "") })
            }))
            verse != null && verse.get("phase")?.asString != "LAST" -> {
                val lines = text.mapIndexed { i, letter -> letter.toString() to "$letter, \"$text\"의 ${i + 1}번째 글자로 여는 줄" }
                botSays(channel, "\"$text\"(으)로 지은 삼행시야!", customType = "N_VERSE", data = replyData(JsonObject().apply {
                    add("verses", JsonArray().apply { lines.forEach { (letter, line) -> add(JsonObject().apply { addProperty("first_letter", letter); addProperty("sentence", line) }) } })
                }, JsonArray().apply {
                    add(JsonObject().apply { addProperty("phase", "LAST"); addProperty("word", text); addProperty("prev_character_idx", text.length); addProperty("result", lines.joinToString("\n") { it.second }) })
                }))
            }
            else -> botSays(channel, botReply(text), request)
        }
    }

    /** The request model (the app's ChatRequestModel) a sent message carries in its data, if it carries one. */
    private fun sentData(request: JsonObject?): JsonObject? =
        request?.get("data")?.asString?.takeIf { it.startsWith("{") }?.let { JsonParser.parseString(it).asJsonObject }

    /** A reply model whose message type's own data is [chatTypeTemplate] (a card's, a letter's, a verse's), with no quick replies. */
    fun replyData(chatTypeTemplate: JsonObject?, contexts: JsonArray = JsonArray()): JsonObject = JsonObject().apply {
        add("next_action", null)
        add("contexts", contexts)
        add("template", JsonObject().apply { add("quick_replies", JsonArray()); add("outputs", null) })
        add("chat_type_template", chatTypeTemplate)
    }

    /** A button of a reply: its label, the action it sends with [extra], and the text the user is shown to send. */
    fun button(label: String, action: String, userReturnText: String, extra: JsonObject = JsonObject()) = JsonObject().apply {
        addProperty("label", label); addProperty("action", action); addProperty("user_return_text", userReturnText)
        add("extra", extra); addProperty("version", 1)
    }

    /**
     * The chatbot's reply model (the app's ChatResponseModel): the action it answers as next_action,
     * the contexts the request handed back, and quick replies that carry the text on.
     */
    private fun botData(request: JsonObject?): JsonObject {
        val sent = sentData(request)
        val action = sent?.getAsJsonObject("action")?.get("type")?.asString
        val text = request?.get("message")?.asString?.trim().orEmpty()
        return JsonObject().apply {
            add("next_action", action?.let { JsonObject().apply { addProperty("action_type", it); addProperty("action_version", 1) } })
            add("contexts", sent?.getAsJsonArray("contexts") ?: JsonArray())
            add("template", JsonObject().apply {
                add("quick_replies", JsonArray().also { a ->
                    listOf(if (text.isEmpty()) "안녕" else "$text 더 이야기할래", "다른 이야기 하자").forEach { reply -> a.add(button(reply, "MESSAGE", reply)) }
                })
                add("outputs", null)
            })
        }
    }

    private fun sendTo(channel: Channel, except: String?, code: String, json: JsonObject) {
        channel.memberIds.filter { it != except }.forEach { member ->
            val copy = json.deepCopy()
            if (code == "MESG" || code == "FILE") {
                copy.add("channel", channelJson(channel, member))
                copy.add("unread_cnt", JsonObject().apply { addProperty("all", totalUnread(member)) })
            }
            sockets[member]?.forEach { it.send(code + copy + "\n") }
        }
    }

    private fun messageJson(channel: Channel, sender: User, request: JsonObject, code: String) = JsonObject().apply {
        addProperty("msg_id", messageIds.incrementAndGet())
        addProperty("type", code)
        addProperty("channel_url", channel.url)
        addProperty("channel_type", "group")
        addProperty("created_at", now())
        addProperty("message", request.get("message")?.asString.orEmpty())
        addProperty("data", request.get("data")?.asString.orEmpty())
        addProperty("custom_type", request.get("custom_type")?.asString.orEmpty())
        add("user", sender.toJson())
        if (code == "FILE") add("file", JsonObject().apply {
            addProperty("url", request.get("url")?.asString.orEmpty())
            addProperty("name", (request.get("name") ?: request.get("file_name"))?.asString.orEmpty())
            addProperty("type", (request.get("type") ?: request.get("file_type"))?.asString.orEmpty())
            addProperty("size", (request.get("size") ?: request.get("file_size"))?.asInt ?: 0)
        })
    }

    /** The bot answers the user's message before [messageId] again (a regenerated reply, as the app's backend asks for). */
    fun regenerate(url: String, messageId: Long): JsonObject? {
        val channel = channels[url] ?: return null
        val answered = channel.messages.indexOfFirst { it.get("msg_id").asLong == messageId }.takeIf { it >= 0 } ?: return null
        val asked = channel.messages.take(answered).lastOrNull { it.getAsJsonObject("user").get("user_id").asString != channel.botUserId }
        val text = asked?.get("message")?.asString.orEmpty()
        return botSays(channel, "다시 생각해 봤어요. " + botReply(text), asked)
    }

    /** The chatbot's answer to a text: it repeats what it understood and asks on. */
    fun botReply(text: String): String = if (text.isBlank()) "무엇을 도와드릴까요?" else "\"${text.trim()}\"에 대해 더 이야기해 주세요."

    // ---------- REST ----------

    private fun channelOf(url: String, userId: String): Channel? = channels[url]?.takeIf { userId in it.memberIds }

    private fun channelJson(channel: Channel, userId: String) = JsonObject().apply {
        addProperty("channel_url", channel.url)
        addProperty("channel_type", "group")
        addProperty("name", channel.name)
        addProperty("custom_type", channel.customType)
        addProperty("data", channel.data)
        addProperty("created_at", channel.createdAt)
        addProperty("member_count", channel.memberIds.size)
        // Every member shows as joined; Sendbird's invited state never occurs here.
        addProperty("member_state", "joined")
        addProperty("push_trigger_option", channel.pushOption[userId] ?: "default")
        add("members", JsonArray().also { a -> channel.memberIds.forEach { a.add(addUser(it).toJson().apply { addProperty("state", "joined") }) } })
        val readAt = channel.readAt[userId] ?: 0L
        addProperty("unread_message_count", channel.messages.count { it.get("created_at").asLong > readAt && it.getAsJsonObject("user").get("user_id").asString != userId })
        channel.messages.lastOrNull()?.let { add("last_message", it.deepCopy()) }
        add("metadata", JsonObject().also { m -> channel.metadata.forEach { (k, v) -> m.addProperty(k, v) } })
        add("read_receipt", JsonObject().also { r -> channel.readAt.forEach { (k, v) -> r.addProperty(k, v) } })
    }

    /** The member's unread messages over all their channels. */
    fun totalUnread(userId: String): Int = channels.values.filter { userId in it.memberIds }.sumOf { channel ->
        val readAt = channel.readAt[userId] ?: 0L
        channel.messages.count { it.get("created_at").asLong > readAt && it.getAsJsonObject("user").get("user_id").asString != userId }
    }

    private fun myChannels(userId: String, customTypes: String?): MockResponse {
        val types = customTypes?.split(',')?.filter { it.isNotEmpty() }
        val mine = channels.values.filter { userId in it.memberIds && (types == null || it.customType in types) }
            .sortedByDescending { it.messages.lastOrNull()?.get("created_at")?.asLong ?: it.createdAt }
        return ok(JsonObject().apply {
            add("channels", JsonArray().also { a -> mine.forEach { a.add(channelJson(it, userId)) } })
            // Next is always empty and no limit or token is read, so one page carries every
            // matching channel, where Sendbird pages the list by its limit.
            addProperty("next", "")
        })
    }

    private fun listMessages(url: String, userId: String, ts: Long, prev: Int, next: Int): MockResponse {
        val channel = channelOf(url, userId) ?: return notFound()
        val sorted = channel.messages.sortedBy { it.get("created_at").asLong }
        val before = sorted.filter { it.get("created_at").asLong <= ts }.takeLast(prev)
        val after = sorted.filter { it.get("created_at").asLong > ts }.take(next)
        return ok(JsonObject().apply { add("messages", JsonArray().also { a -> (before + after).forEach { a.add(it) } }) })
    }

    /** The application's emojis: one category, as the chat's emoji menu shows them. */
    val emojiCatalog: JsonObject = JsonObject().apply {
        addProperty("emoji_hash", "1")
        add("emoji_categories", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("id", 1); addProperty("name", "default"); addProperty("url", "")
                add("emojis", JsonArray().also { a ->
                    listOf("like", "love", "funny").forEach { key ->
                        a.add(JsonObject().apply { addProperty("key", key); addProperty("url", "https://emoji.invalid/$key.png") })
                    }
                })
            })
        })
    }

    /** Reports kept for moderation, per message id. */
    val reports = ConcurrentHashMap<Long, JsonObject>()

    private fun react(url: String, messageId: Long, userId: String, body: JsonObject): MockResponse {
        val channel = channelOf(url, userId) ?: return notFound()
        val message = channel.messages.firstOrNull { it.get("msg_id").asLong == messageId } ?: return error(404, 400201, "Message not found.")
        val key = body.get("reaction")?.asString ?: return error(400, 400111, "Reaction missing.")
        val reactions = message.getAsJsonArray("reactions") ?: JsonArray().also { message.add("reactions", it) }
        val reaction = reactions.map { it.asJsonObject }.firstOrNull { it.get("key").asString == key }
            ?: JsonObject().apply { addProperty("key", key); add("user_ids", JsonArray()) }.also { reactions.add(it) }
        val now = System.currentTimeMillis()
        if (reaction.getAsJsonArray("user_ids").none { it.asString == userId }) reaction.getAsJsonArray("user_ids").add(userId)
        reaction.addProperty("updated_at", now)
        val event = JsonObject().apply {
            addProperty("msg_id", messageId); addProperty("channel_url", url); addProperty("reaction", key)
            addProperty("user_id", userId); addProperty("operation", "ADD"); addProperty("updated_at", now)
        }
        sendTo(channel, except = userId, code = "MRCT", json = event)
        return ok(event)
    }

    private fun report(url: String, messageId: Long, userId: String, body: JsonObject): MockResponse {
        channelOf(url, userId) ?: return notFound()
        reports[messageId] = body.deepCopy().apply { addProperty("reporting_user_id", userId) }
        return ok(JsonObject())
    }

    private fun updateChannel(url: String, userId: String, body: JsonObject): MockResponse {
        val channel = channelOf(url, userId) ?: return notFound()
        body.get("custom_type")?.let { channel.customType = it.asString }
        body.get("name")?.let { channel.name = it.asString }
        body.get("data")?.let { channel.data = it.asString }
        channelEvent(channel, "channel_prop_changed")
        return ok(channelJson(channel, userId))
    }

    private fun updateMetadata(url: String, userId: String, body: JsonObject): MockResponse {
        val channel = channelOf(url, userId) ?: return notFound()
        body.getAsJsonObject("metadata")?.entrySet()?.forEach { (k, v) -> channel.metadata[k] = v.asString }
        channelEvent(channel, "channel_meta_data_changed") { add("metadata", body.getAsJsonObject("metadata")) }
        return ok(JsonObject().apply {
            add("metadata", JsonObject().also { m -> channel.metadata.forEach { (k, v) -> m.addProperty(k, v) } })
            addProperty("ts", System.currentTimeMillis())
        })
    }

    private fun pushPreference(url: String, userId: String, body: JsonObject): MockResponse {
        val channel = channelOf(url, userId) ?: return notFound()
        channel.pushOption[userId] = body.get("push_trigger_option")?.asString ?: "default"
        channelEvent(channel, "channel_prop_changed", only = userId)
        return ok(JsonObject().apply { addProperty("push_trigger_option", channel.pushOption[userId]) })
    }

    /** A channel event (SYEV) to the members (or one of them): what changed, with the channel as that member sees it. */
    private fun channelEvent(channel: Channel, category: String, only: String? = null, extra: JsonObject.() -> Unit = {}) {
        channel.memberIds.filter { only == null || it == only }.forEach { member ->
            val event = JsonObject().apply {
                addProperty("cat", category); addProperty("channel_url", channel.url); addProperty("channel_type", "group")
                addProperty("ts", System.currentTimeMillis())
                if (category != "channel_deleted") add("channel", channelJson(channel, member))
                extra()
            }
            sockets[member]?.forEach { it.send("SYEV$event\n") }
        }
    }

    /** Deletes a channel (as the app's backend does when a room is left) and tells its members. */
    fun deleteChannel(url: String) {
        val channel = channels.remove(url) ?: return
        channelEvent(channel, "channel_deleted")
    }

    /** The chat push the service sends (to FCM) for a message, as the SDK hands it to its push handler ({"sendbird": ...} in the data). */
    fun pushData(channel: Channel, message: JsonObject): Map<String, String> = mapOf("sendbird" to JsonObject().apply {
        // Only the channel, message, sender, id and time go into this payload; Sendbird's push
        // payload also carries fields such as the message type and the unread count.
        add("channel", JsonObject().apply { addProperty("channel_url", channel.url); addProperty("name", channel.name) })
        addProperty("message", message.get("message").asString)
        add("sender", message.getAsJsonObject("user"))
        addProperty("message_id", message.get("msg_id").asLong)
        addProperty("created_at", message.get("created_at").asLong)
    }.toString())

    private fun registerToken(pathUser: String, userId: String, body: JsonObject): MockResponse {
        if (pathUser != userId) return error(403, 400108, "Not authorized.")
        val token = body.get("gcm_reg_token")?.asString ?: return error(400, 400111, "Token missing.")
        val list = pushTokens.getOrPut(userId) { CopyOnWriteArrayList() }
        if (body.get("is_unique")?.asBoolean == true) list.clear()
        if (token !in list) list.add(token)
        return ok(JsonObject().apply { addProperty("token", token); addProperty("type", "gcm") })
    }

    private fun ok(json: JsonObject) = MockResponse().setBody(json.toString()).setHeader("Content-Type", "application/json")

    private fun notFound() = error(404, 400201, "Channel not found.")

    private fun error(status: Int, code: Int, message: String) = MockResponse().setResponseCode(status)
        .setBody(JsonObject().apply { addProperty("error", true); addProperty("code", code); addProperty("message", message) }.toString())
}
