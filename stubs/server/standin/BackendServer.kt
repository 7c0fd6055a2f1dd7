/*
 * Answers the app's REST calls: handle takes the first route whose method matches and whose regex,
 * which route builds by turning each {name} in the path into a capture group, matches the whole
 * path, so fixed paths such as mates/recommend must be registered before mates/{mateId}. The
 * captured values, URL-decoded, go into a Call, whose sid cookie from signIn finds the user. A
 * thrown Fail becomes a JSON error with its status and id; any other exception a 500. An upload
 * takes files/upload, then PUT uploads/{id}, then files/confirm. A room first made while chat is
 * null gets no channel.
 */
package standin

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Stands in for the app's REST backend (the service behind the Retrofit interfaces in api/), which
 * this machine can't reach. A small working server on localhost, built on the JDK's HTTP server
 * and Gson, with all its state in memory: accounts with e-mail or social sign-in and a session
 * cookie, e-mail codes for a password reset, uploads kept in memory, mates, contents, today's
 * questions, guestbooks, notices and the small lists the app reads. Paths and JSON keys follow the
 * Retrofit interfaces and the request/response models; the seed data (mates, categories, contents...)
 * is the file seed.json beside this one. Start it with [start] (a free port) or from the command
 * line with [main].
 */
class BackendServer private constructor(private val server: HttpServer) {

    /** The base URL the app's Retrofit is pointed at. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun stop() = server.stop(0)

    /** The chat server the backend makes the chat rooms on (in production, the chat service's platform API). */
    var chat: standin.chat.ChatServer? = null

    // ---- state ----------------------------------------------------------------------------

    private class User(
        val id: Long,
        var email: String,
        var password: String?,
        val type: String,
        val socialToken: String?,
        var nickname: String,
        var profileImage: String?,
        var description: String?,
        var birth: String,
        var marketing: Boolean,
        val createdAt: Instant,
    ) {
        var notice: String? = null
        var dm = true
        var activity = true
        var announcement = true
        val follows = mutableSetOf<Int>()
        val blocked = mutableSetOf<Long>()
        val sendbirdId get() = "user_$id"
    }

    private class Code(val email: String, val code: String, val expireAt: Instant) {
        var confirmed = false
    }

    private class Upload(val path: String, val type: String, val name: String) {
        var bytes: ByteArray? = null
        var published = false
    }

    /** A comment on a content, a guestbook entry, or a comment on an answer. */
    private class Comment(
        val id: Int,
        val kind: String,
        val targetId: Long,
        val authorId: Long,
        var text: String,
        val parentId: Int?,
        val createdAt: Instant,
    ) {
        var updatedAt: Instant? = null
        val likes = mutableSetOf<Long>()
        val unlikes = mutableSetOf<Long>()
    }

    /** A user's answer to a question, or a mate's (mateId set, no user). */
    private class Answer(val id: Int, val questionId: Int, val userId: Long, val text: String, val createdAt: Instant, val mateId: Int? = null) {
        var deleted = false
        val likes = mutableSetOf<Long>()
    }

    private val seed: JsonObject = javaClass.getResourceAsStream("seed.json")?.use {
        JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
    } ?: JsonParser.parseReader(
        java.io.File("stubs/server/standin/seed.json").reader(Charsets.UTF_8)
    ).asJsonObject

    private val users = ConcurrentHashMap<Long, User>()
    private val sessions = ConcurrentHashMap<String, Long>()
    private val codes = ConcurrentHashMap<String, Code>()
    private val uploads = ConcurrentHashMap<String, Upload>()
    private val comments = ConcurrentHashMap<Int, Comment>()
    private val answers = ConcurrentHashMap<Int, Answer>()
    private val contentLikes = ConcurrentHashMap<Int, MutableSet<Long>>()
    private val bookmarks = ConcurrentHashMap<Int, MutableSet<Long>>()
    private val chatRooms = ConcurrentHashMap<String, JsonObject>()
    private val customMates = ConcurrentHashMap<String, JsonObject>()
    /** Seed questions are dated relative to today ("daysAgo"), so today's question always exists. */
    private val questions = seed.list("questions").map { q ->
        q.deepCopy().apply { addProperty("date", java.time.LocalDate.now().minusDays(remove("daysAgo").asLong).toString()) }
    }.toMutableList()
    private val reports = mutableListOf<JsonObject>()
    /** The ratings users gave their chats, by user id and mate id: the rating and text sent. */
    val feedbacks = ConcurrentHashMap<Pair<Long, Int>, JsonObject>()
    private val inquiries = mutableListOf<JsonObject>()
    private val nextUserId = AtomicLong(1)
    private val nextCommentId = AtomicInteger(1)
    private val nextAnswerId = AtomicInteger(1)

    /** A file the backend itself hosts (as a mate's picture or video that it posts into a chat): its address. */
    fun host(name: String, type: String, bytes: ByteArray): String {
        val upload = Upload("files/$name", type, name).apply { this.bytes = bytes; published = true }
        uploads[UUID.randomUUID().toString()] = upload
        return "${baseUrl}files/${upload.path}"
    }

    private val mates get() = seed.list("mates")
    private fun mate(id: Int) = mates.firstOrNull { it.int("id") == id } ?: throw Fail(404, "not_found", "존재하지 않는 메이트입니다.")
    private fun userByEmail(email: String?) = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }
    private fun forbidden(text: String) = seed.getAsJsonArray("forbiddenWords").map { it.asString }.any { text.contains(it, ignoreCase = true) }

    // ---- routing --------------------------------------------------------------------------

    private class Fail(val status: Int, val id: String, message: String) : Exception(message)

    private class Reply(val status: Int, val body: ByteArray = ByteArray(0), val type: String = "application/json; charset=utf-8") {
        val headers = mutableMapOf<String, String>()
    }

    private inner class Call(val exchange: HttpExchange, val params: List<String>) {
        val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
        val bytes: ByteArray by lazy { exchange.requestBody.readBytes() }
        val json: JsonObject by lazy {
            if (bytes.isEmpty()) JsonObject() else JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
        }
        val form: Map<String, String> by lazy { parseForm(String(bytes, Charsets.UTF_8)) }
        val sessionId: String? = exchange.requestHeaders.getFirst("Cookie")
            ?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")
        val user: User? get() = sessionId?.let { sessions[it] }?.let { users[it] }
        fun me(): User = user ?: throw Fail(401, "unauthorized", "로그인이 필요합니다.")
        fun param(i: Int) = params[i]
    }

    private val routes = mutableListOf<Triple<String, Regex, (Call) -> Reply>>()

    private fun route(method: String, path: String, handler: (Call) -> Reply) {
        val regex = Regex("/" + path.replace(Regex("\\{[a-zA-Z]+\\}"), "([^/]+)"))
        routes += Triple(method, regex, handler)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path
            val match = routes.firstNotNullOfOrNull { (method, regex, handler) ->
                if (method != exchange.requestMethod) null
                else regex.matchEntire(path)?.let { handler to it.groupValues.drop(1).map { v -> URLDecoder.decode(v, "UTF-8") } }
            } ?: throw Fail(404, "not_found", "없는 경로입니다: ${exchange.requestMethod} $path")
            match.first(Call(exchange, match.second))
        } catch (fail: Fail) {
            json(fail.status, JsonObject().apply { addProperty("id", fail.id); addProperty("message", fail.message) })
        } catch (e: Exception) {
            json(500, JsonObject().apply { addProperty("id", "error"); addProperty("message", e.toString()) })
        }
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.responseHeaders.add("Content-Type", reply.type)
        if (reply.status == 204 || reply.body.isEmpty()) {
            exchange.sendResponseHeaders(reply.status, -1)
        } else {
            exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
            exchange.responseBody.use { it.write(reply.body) }
        }
        exchange.close()
    }

    private fun json(status: Int, element: JsonElement) = Reply(status, gson.toJson(element).toByteArray(Charsets.UTF_8))
    private fun ok(element: JsonElement) = json(200, element)
    private fun done() = Reply(204)
    private fun data(list: List<JsonElement>, total: Int? = null) = ok(JsonObject().apply {
        add("data", JsonArray().apply { list.forEach { add(it) } })
        if (total != null) addProperty("total", total)
    })

    private fun signIn(user: User): Reply {
        val sid = UUID.randomUUID().toString()
        sessions[sid] = user.id
        return ok(userJson(user)).apply { headers["Set-Cookie"] = "sid=$sid; Path=/; HttpOnly" }
    }

    // ---- JSON shapes (keys of the app's response models) ----------------------------------

    private fun userJson(u: User) = obj(
        "id" to u.id, "sendbirdId" to u.sendbirdId, "email" to u.email, "nickname" to u.nickname,
        "profileImage" to u.profileImage, "description" to u.description, "birth" to u.birth,
        "marketing" to u.marketing, "notification" to (u.dm || u.activity || u.announcement),
        "createdAt" to u.createdAt.toString(), "type" to u.type, "notice" to u.notice,
    )

    private fun briefUser(u: User) = obj("id" to u.id, "sendbirdId" to u.sendbirdId, "nickname" to u.nickname, "profileImage" to u.profileImage)

    private fun briefMate(m: JsonObject) = obj(
        "id" to m.int("id"), "sendbirdId" to m.str("sendbirdId"), "name" to m.str("name"),
        "profileImage" to m.str("profileImage"), "backGroundImage" to m.str("backGroundImage"),
        "description" to m.str("description"), "dm" to m.int("dm"), "createdAt" to m.str("createdAt"),
    )

    private fun followers(mateId: Int) = users.values.count { mateId in it.follows }

    private fun mateJson(m: JsonObject, me: User?) = briefMate(m).apply {
        addProperty("follower", followers(m.int("id")))
        add("hashtags", m.get("hashtags"))
        addProperty("like", followers(m.int("id")))
        addProperty("isFollow", me?.follows?.contains(m.int("id")) == true)
        addProperty("feedbackTitle", m.str("feedbackTitle"))
        addProperty("maxRating", m.int("maxRating"))
    }

    private fun commentJson(c: Comment, me: User?) = users[c.authorId].let { author ->
        obj(
            "id" to c.id, "comment" to c.text, "hidden" to false, "parentId" to c.parentId,
            "updatedAt" to c.updatedAt?.toString(), "createdAt" to c.createdAt.toString(),
            "isLike" to (me?.id in c.likes), "isUnlike" to (me?.id in c.unlikes), "isUnLike" to (me?.id in c.unlikes),
            "like" to c.likes.size, "unlike" to c.unlikes.size, "status" to true,
            "isBlocked" to (me != null && c.authorId in me.blocked), "commenterType" to "user",
        ).apply {
            val writer = author?.let { briefUser(it) } ?: obj("id" to c.authorId, "sendbirdId" to "", "nickname" to "", "profileImage" to null)
            add("user", writer)
            add("commenter", writer)
            if (c.kind == "content") addProperty("contentId", c.targetId)
        }
    }

    private fun contentJson(c: JsonObject, me: User?): JsonObject {
        val id = c.int("id")
        val own = comments.values.filter { it.kind == "content" && it.targetId == id.toLong() }.sortedBy { it.id }
        return obj(
            "id" to id, "content" to c.str("content"), "likeCount" to (contentLikes[id]?.size ?: 0),
            "commentCount" to own.size, "createdAt" to c.str("publishedAt"), "publishedAt" to c.str("publishedAt"),
            "isBookmark" to (me?.id in bookmarks[id].orEmpty()), "isLike" to (me?.id in contentLikes[id].orEmpty()),
            "videoUrl" to null,
        ).apply {
            add("images", c.get("images"))
            add("mate", briefMate(mate(c.int("mateId"))))
            add("comments", JsonArray().apply { own.forEach { add(commentJson(it, me)) } })
            own.lastOrNull()?.let { last -> add("slimcardComment", obj().apply { add("comment", commentJson(last, me)) }) }
        }
    }

    private fun questionJson(q: JsonObject) = obj(
        "id" to q.int("id"), "date" to q.str("date"), "question" to q.str("question"),
        "createdAt" to q.str("date") + "T00:00:00Z", "user" to null,
    )

    private fun answerJson(a: Answer, me: User?) = obj(
        "isLike" to (me?.id in a.likes), "id" to a.id, "answer" to a.text,
        "likeCount" to a.likes.size, "commentCount" to comments.values.count { it.kind == "answer" && it.targetId == a.id.toLong() },
        "createdAt" to a.createdAt.toString(), "isBlocked" to (me != null && a.userId in me.blocked),
        "isDelete" to a.deleted, "hidden" to false, "commenterType" to if (a.mateId != null) "mate" else "user",
    ).apply {
        add("user", users[a.userId]?.let { briefUser(it) } ?: JsonNull.INSTANCE)
        add("mate", a.mateId?.let { briefMate(mate(it)) } ?: JsonNull.INSTANCE)
    }

    private fun likeReply(c: Comment, me: User, type: String?): Reply {
        val (mine, other) = if (type.equals("unlike", ignoreCase = true)) c.unlikes to c.likes else c.likes to c.unlikes
        val added = if (me.id in mine) { mine.remove(me.id); false } else { mine.add(me.id); other.remove(me.id); true }
        return ok(obj("result" to if (added) type ?: "LIKE" else null, "likeCount" to c.likes.size, "unLikeCount" to c.unlikes.size))
    }

    private fun comment(id: Int) = comments[id] ?: throw Fail(404, "not_found", "존재하지 않는 댓글입니다.")

    // ---- endpoints ------------------------------------------------------------------------

    init {
        // Common
        route("GET", "provisionings") { ok(obj().apply { add("data", obj().apply { add("common", seed.getAsJsonObject("provisioning")) }) }) }
        route("GET", "events") { ok(obj().apply {
            add("banner", JsonArray().apply { seed.list("events").filter { it.str("event_type") == "banner" }.forEach { add(it) } })
            add("popup", JsonArray().apply { seed.list("events").filter { it.str("event_type") == "popup" }.forEach { add(it) } })
        }) }
        route("GET", "ui/order") { data(seed.list("uiOrder")) }
        route("GET", "forbidden-words/check") { ok(obj("result" to forbidden(it.query["text"].orEmpty()))) }
        route("GET", "images/safe-analysis") { call ->
            val known = uploads.values.any { call.query["url"].orEmpty().endsWith(it.path) }
            if (!known) throw Fail(404, "not_found", "분석할 이미지가 없습니다.")
            ok(obj("data" to false))
        }
        route("POST", "devices") { done() }

        // Sign-in and sign-up
        route("POST", "auth/login") { call ->
            val user = userByEmail(call.json.str("email")) ?: throw Fail(404, "not_found", "user not found")
            if (user.type != "email") throw Fail(403, "social_account", "social account")
            if (user.password != call.json.str("password")) throw Fail(409, "wrong_password", "wrong password")
            signIn(user)
        }
        route("POST", "auth/login/social") { call ->
            val type = call.json.str("type")
            val token = call.json.str("socialToken")
            if (token.isNullOrEmpty()) throw Fail(400, "bad_token", "social token is empty")
            val user = users.values.firstOrNull { it.type == type && it.socialToken == token }
                ?: throw Fail(404, "not_registered", "가입되지 않은 계정입니다.")
            signIn(user)
        }
        route("POST", "auth/register") { call ->
            val body = call.json
            val email = body.str("email")
            val type = body.str("type") ?: "email"
            // A user who skips the profile step gets a nickname made from the account's number.
            val nickname = body.str("nickname").takeUnless { it.isNullOrEmpty() } ?: "메이트${nextUserId.get()}"
            if (email.isNullOrEmpty()) throw Fail(400, "bad_request", "email is required")
            if (userByEmail(email) != null) {
                throw if (type == "email") Fail(409, "duplicate", "Duplicate entry '$email' for key 'email'")
                else Fail(409, "duplicate", "duplicate key value violates unique constraint \"user_email_key\"")
            }
            if (type == "email" && body.str("password").isNullOrEmpty()) throw Fail(400, "bad_request", "password is required")
            if (type != "email" && body.str("socialToken").isNullOrEmpty()) throw Fail(400, "bad_request", "socialToken is required")
            if (users.values.any { it.nickname == nickname }) throw Fail(409, "duplicate_nickname", "이미 사용중인 닉네임입니다.")
            if (forbidden(nickname)) throw Fail(400, "forbidden_word", "사용할 수 없는 닉네임입니다.")
            val user = User(
                nextUserId.getAndIncrement(), email, body.str("password"), type, body.str("socialToken"), nickname,
                body.str("profileImage"), body.str("description"), body.str("birth").orEmpty(),
                body.get("marketing")?.takeIf { !it.isJsonNull }?.asBoolean ?: false, Instant.now().truncatedTo(ChronoUnit.SECONDS),
            )
            users[user.id] = user
            signIn(user)
        }
        route("PUT", "auth/password") { call ->
            val user = userByEmail(call.json.str("email")) ?: throw Fail(403, "not_found", "user not found")
            if (user.type != "email") throw Fail(409, "social_account", "social account")
            val code = codes[call.json.str("codeToken").orEmpty()]
            if (code == null || !code.confirmed || !code.email.equals(user.email, true)) throw Fail(400, "wrong_code", "wrong_code")
            codes.remove(call.json.str("codeToken"))
            user.password = call.json.str("password")
            done()
        }
        route("POST", "auth/logout") { call -> call.sessionId?.let { sessions.remove(it) }; done() }

        // E-mail codes for a password reset
        route("POST", "verifications") { call ->
            val user = userByEmail(call.json.str("email")) ?: throw Fail(404, "not_found", "user not found")
            if (user.type != "email") throw Fail(409, "social_account", "social account")
            val token = UUID.randomUUID().toString()
            val code = Code(user.email, (100000..999999).random().toString(), Instant.now().plus(3, ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS))
            codes[token] = code
            ok(obj("codeToken" to token, "expireAt" to code.expireAt.toString(), "code" to code.code))
        }
        route("POST", "verifications/confirm") { call ->
            val token = call.json.str("codeToken").orEmpty()
            val code = codes[token]
            if (code == null || code.expireAt.isBefore(Instant.now()) || code.code != call.json.str("code")) {
                throw Fail(400, "wrong_code", "wrong_code")
            }
            code.confirmed = true
            ok(obj("codeToken" to token))
        }

        // Users
        route("GET", "user/email") { ok(obj("isAvailable" to (userByEmail(it.query["email"]) == null))) }
        route("GET", "user/nickname") { call -> ok(obj("isAvailable" to users.values.none { it.nickname == call.query["nickname"] })) }
        route("GET", "user/comments") { call ->
            val me = call.me()
            val mine = comments.values.filter { it.authorId == me.id && it.kind == "content" }.sortedByDescending { it.id }
            data(mine.page(call).map { commentJson(it, me) }, mine.size)
        }
        route("GET", "user/blocked") { call -> data(call.me().blocked.mapNotNull { users[it] }.map { briefUser(it) }) }
        route("GET", "user") { call ->
            val me = call.me()
            ok(obj("marketing" to me.marketing, "notification" to (me.dm || me.activity || me.announcement),
                "dmNotification" to me.dm, "activityNotification" to me.activity, "announcementNotification" to me.announcement))
        }
        route("DELETE", "user") { call ->
            val me = call.me()
            users.remove(me.id)
            sessions.entries.removeIf { it.value == me.id }
            done()
        }
        route("PUT", "user/profile") { call ->
            val me = call.me()
            val nickname = call.json.str("nickname") ?: me.nickname
            if (nickname != me.nickname && users.values.any { it.nickname == nickname }) throw Fail(409, "duplicate_nickname", "이미 사용중인 닉네임입니다.")
            me.nickname = nickname
            call.json.str("profileImage")?.takeIf { it.isNotEmpty() }?.let { me.profileImage = it }
            call.json.str("description")?.let { me.description = it }
            ok(userJson(me))
        }
        route("PUT", "user/password") { call ->
            val me = call.me()
            if (me.password != call.json.str("password")) throw Fail(403, "wrong_password", "wrong password")
            me.password = call.json.str("newPassword")
            done()
        }
        route("PUT", "user/notification/v2") { call ->
            val me = call.me()
            call.json.getAsJsonObject("notification")?.let { n ->
                n.bool("dm")?.let { me.dm = it }
                n.bool("activity")?.let { me.activity = it }
                n.bool("announcement")?.let { me.announcement = it }
            }
            call.json.bool("marketing")?.let { me.marketing = it }
            ok(call.json)
        }
        route("PUT", "user/notice") { call -> call.me().notice = call.json.str("notice"); done() }
        route("PUT", "user/guestbook") { call ->
            val me = call.me()
            val entry = comment(call.query["guestbookId"]?.toInt() ?: -1)
            if (entry.authorId != me.id) throw Fail(404, "not_found", "not your comment")
            entry.text = call.query["comment"].orEmpty()
            entry.updatedAt = Instant.now()
            done()
        }
        route("GET", "user/{userId}/guestbook") { call ->
            val owner = call.param(0).toLong()
            val list = comments.values.filter { it.kind == "guestbook" && it.targetId == owner }.sortedByDescending { it.id }
            data(list.page(call).map { commentJson(it, call.user) }, list.size)
        }
        route("POST", "user/{userId}/comment") { call ->
            val me = call.me()
            val owner = users[call.param(0).toLong()] ?: throw Fail(404, "not_found", "user not found")
            val text = call.form["comment"].orEmpty()
            val entry = Comment(nextCommentId.getAndIncrement(), "guestbook", owner.id, me.id, text, null, Instant.now())
            comments[entry.id] = entry
            ok(commentJson(entry, me))
        }
        route("DELETE", "user/{commentId}/comment") { call ->
            val me = call.me()
            val entry = comment(call.param(0).toInt())
            if (entry.authorId != me.id && entry.targetId != me.id) throw Fail(404, "not_found", "not your comment")
            comments.remove(entry.id)
            done()
        }
        route("GET", "user/{userId}/profile") { call ->
            val me = call.me()
            val target = users[call.param(0).toLong()] ?: throw Fail(404, "not_found", "user not found")
            if (me.id in target.blocked) throw Fail(403, "blocked", "blocked")
            val book = comments.values.filter { it.kind == "guestbook" && it.targetId == target.id }.sortedByDescending { it.id }
            ok(obj("total" to book.size).apply {
                add("profile", userJson(target).apply { remove("notification") })
                add("mates", JsonArray().apply { target.follows.map { mate(it) }.forEach { add(briefMate(it).apply { addProperty("isFollow", true) }) } })
                add("guestbooks", JsonArray().apply { book.take(5).forEach { add(commentJson(it, me)) } })
            })
        }
        route("POST", "user/{userId}/block") { call ->
            val me = call.me()
            val id = call.param(0).toLong()
            if (id == me.id) throw Fail(400, "self", "self")
            if (!me.blocked.add(id)) throw Fail(409, "already", "already blocked")
            done()
        }
        route("DELETE", "user/{userId}/unblock") { call -> call.me().blocked.remove(call.param(0).toLong()); done() }

        // Uploads: ask for a presigned url, PUT the bytes there, confirm the path
        route("GET", "files/upload") { call ->
            val type = call.query["type"].orEmpty().lowercase()
            val id = UUID.randomUUID().toString()
            val upload = Upload(if (type == "image") "images/$id.jpg" else "files/$id", type, call.query["name"].orEmpty())
            uploads[id] = upload
            ok(obj("path" to upload.path, "url" to "${baseUrl}uploads/$id"))
        }
        route("PUT", "uploads/{id}") { call ->
            val upload = uploads[call.param(0)] ?: throw Fail(404, "not_found", "no such upload")
            upload.bytes = call.bytes
            Reply(200)
        }
        route("POST", "files/confirm") { call ->
            val upload = uploads.values.firstOrNull { it.path == call.json.str("path") } ?: throw Fail(404, "not_found", "no such upload")
            if (upload.bytes == null) throw Fail(409, "not_uploaded", "the file was not uploaded")
            upload.published = true
            ok(obj("url" to "${baseUrl}files/${upload.path}"))
        }
        route("GET", "files/{dir}/{name}") { call ->
            val upload = uploads.values.firstOrNull { it.published && it.path == "${call.param(0)}/${call.param(1)}" }
                ?: throw Fail(404, "not_found", "no such file")
            Reply(200, upload.bytes!!, if (upload.type == "image") "image/jpeg" else "application/octet-stream")
        }

        // Mates
        route("GET", "mates") { call ->
            val me = call.me()
            val keyword = call.query["keyword"]
            val list = mates.filter { m ->
                (call.query["dmV2"] != "true" || me?.follows?.contains(m.int("id")) == true) &&
                    (keyword.isNullOrEmpty() || m.str("name").orEmpty().contains(keyword) || m.str("description").orEmpty().contains(keyword))
            }
            data(list.map { briefMate(it).apply {
                addProperty("isFollow", me?.follows?.contains(it.int("id")) == true)
                add("hashtags", it.get("hashtags"))
            } })
        }
        route("GET", "mates/v2") { call ->
            val category = call.query["categoryId"]?.toInt()
            data(mates.filter { category == null || it.int("categoryId") == category || it.get("subCategoryId")?.takeIf { s -> !s.isJsonNull }?.asInt == category }
                .map { it.deepCopy().apply { addProperty("status", true); addProperty("isShow", true); addProperty("type", "chatbot"); addProperty("dbSchema", "mate_${it.int("id")}") } })
        }
        route("GET", "mates/recommend") { data(mates.map { m ->
            obj("mateId" to m.int("id"), "name" to m.str("name"), "description" to m.str("description"),
                "profileImage" to m.str("profileImage"), "backgroundImage" to m.str("backGroundImage"))
        }) }
        route("GET", "mates/ids") { call ->
            val chatbotId = call.query["chatbotId"]?.toInt()
            data(mates.filter { it.int("chatbotId") == chatbotId }.map { obj("mateId" to it.int("id"), "chatbotId" to it.int("chatbotId")) })
        }
        route("GET", "mates/categories") { data(seed.list("categories").map { c ->
            c.deepCopy().apply {
                addProperty("mateCount", mates.count { it.int("categoryId") == c.int("categoryId") })
                add("icon", obj("title" to c.str("title"), "iconUrl" to null, "pressedIconUrl" to null))
            }
        }) }
        route("GET", "mates/subcategories") { data(seed.list("subCategories").map { c ->
            c.deepCopy().apply {
                addProperty("mateCount", mates.count { it.get("subCategoryId")?.takeIf { s -> !s.isJsonNull }?.asInt == c.int("categoryId") })
                add("icon", obj("title" to c.str("title"), "iconUrl" to null, "pressedIconUrl" to null))
            }
        }) }
        route("GET", "mates/shorts") { data(seed.list("shorts")) }
        route("GET", "mates/recommend/poster") { data(mates.map { com.google.gson.JsonPrimitive(it.int("id")) }) }
        route("GET", "mates/zzal") { ok(obj("requestId" to UUID.randomUUID().toString()).apply { add("data", JsonArray()) }) }
        route("GET", "mates/custom") { call ->
            val me = call.me()
            data(customMates.filterKeys { it.startsWith("${me.id}/") }.values.toList())
        }
        route("POST", "mates/custom") { call -> saveCustomMate(call) }
        route("PUT", "mates/custom") { call -> saveCustomMate(call) }
        route("GET", "mates/custom/{mateId}") { call ->
            val me = call.me()
            val custom = customMates["${me.id}/${call.param(0)}/${call.query["channelUrl"]}"] ?: throw Fail(404, "not_found", "no custom mate")
            val config = custom.getAsJsonObject("config")
            ok(obj("profileImage" to config.str("profileImage"), "botName" to config.str("botName"), "userName" to config.str("userName"),
                "feature" to config.str("feature")).apply { add("selectableNicknames", JsonArray()) })
        }
        route("POST", "mates/emotion-symbols") { call -> call.me(); done() }
        route("GET", "mates/{mateId}/emotion-symbols") { data(emptyList()) }
        route("POST", "mates/chatroom") { call ->
            val me = call.me()
            val mateId = call.json.int("mateId")
            mate(mateId)
            val url = "mate_${mateId}_user_${me.id}_avatar_${call.json.int("avatarId")}"
            if (chatRooms.putIfAbsent(url, obj("mateId" to mateId, "avatarId" to call.json.int("avatarId"), "userId" to me.id)) == null) {
                // the room's channel: the user and the mate's bot, with the mate in its data; the bot greets
                val m = mate(mateId)
                chat?.let { chat ->
                    val channel = chat.createChannel(listOf(me.sendbirdId), m.str("sendbirdId"), m.str("name").orEmpty(),
                        data = obj("mateId" to mateId, "avatarId" to call.json.int("avatarId")).toString(), url = url, botNickname = m.str("name"))
                    chat.botSays(channel, seed.getAsJsonObject("chatRoom").str("greeting").orEmpty().replace("{name}", m.str("name").orEmpty()))
                }
            }
            ok(obj("channel_url" to url))
        }
        route("DELETE", "mates/chatroom") { call -> call.me(); chatRooms.remove(call.query["url"]); call.query["url"]?.let { chat?.deleteChannel(it) }; done() }
        route("POST", "mates/chatroom/existed") { call ->
            val me = call.me()
            ok(obj("isCreate" to chatRooms.values.any {
                it.int("userId").toLong() == me.id && it.int("mateId") == call.json.int("mateId") && it.int("avatarId") == call.json.int("avatarId")
            }))
        }
        route("GET", "mates/chatroom/detail") { call ->
            val room = chatRooms[call.query["url"]] ?: throw Fail(404, "not_found", "no such chat room")
            val m = mate(room.int("mateId"))
            ok(obj("mateId" to m.int("id"), "avatarId" to room.int("avatarId"), "channelBackGroundImage" to m.str("backGroundImage"),
                "minInput" to 1, "limitInput" to 500, "notice" to null, "maxRating" to m.int("maxRating"),
                "feedbackTitle" to m.str("feedbackTitle"), "isShow" to true, "isChatFreeze" to false, "placeHoldInputText" to "메시지를 입력하세요").apply {
                add("botInfo", obj(m.str("sendbirdId")!! to m.int("id")))
                val seeded = seed.getAsJsonObject("chatRoom")
                add("menus", seeded.get("menus")); add("plusMenus", seeded.get("plusMenus")); add("chatReplies", seeded.get("chatReplies"))
                add("chatMenus", seeded.get("chatMenus"))
            })
        }
        route("POST", "mates/chat/regenerate") { call ->
            call.me()
            chat?.regenerate(call.json.str("channelUrl").orEmpty(), call.json.get("messageId")?.asLong ?: 0L)
            done()
        }
        route("POST", "mates/chat/report") { call -> synchronized(reports) { reports += call.json }; done() }
        route("POST", "mates/chat/emoji") { call -> call.me(); done() }
        route("GET", "mates/{mateId}") { call -> ok(mateJson(mate(call.param(0).toInt()), call.user)) }
        route("POST", "mates/{mateId}/follow") { call -> mate(call.param(0).toInt()); call.me().follows += call.param(0).toInt(); done() }
        route("DELETE", "mates/{mateId}/follow") { call -> call.me().follows -= call.param(0).toInt(); done() }
        route("GET", "mates/{mateId}/answers") { call ->
            // The mate answers each day's question up to today, newest first, in its own manner (once per question).
            val m = mate(call.param(0).toInt())
            val today = java.time.LocalDate.now().toString()
            val asked = synchronized(questions) { questions.filter { it.str("date").orEmpty().let { d -> d.isNotEmpty() && d <= today } } }
            data(asked.sortedByDescending { it.str("date") }.map { q ->
                val a = synchronized(answers) {
                    answers.values.firstOrNull { it.mateId == m.int("id") && it.questionId == q.int("id") }
                        ?: Answer(nextAnswerId.getAndIncrement(), q.int("id"), 0, "${m.str("name")}: ${q.str("question")?.trimEnd('?')}? ${m.str("personality")} 대답이에요.",
                            Instant.now(), m.int("id")).also { answers[it.id] = it }
                }
                obj().apply { add("question", questionJson(q)); add("answer", answerJson(a, call.user)) }
            })
        }
        route("PUT", "mates/{mateId}/feedback") { call -> feedbacks[call.me().id to call.param(0).toInt()] = call.json; done() }
        route("POST", "mates/{mateId}/notice/read") { call -> call.me(); done() }

        // Contents
        route("GET", "contents") { call ->
            val me = call.me()
            var list = seed.list("contents").sortedByDescending { it.str("publishedAt") }
            call.query["mateId"]?.toInt()?.let { id -> list = list.filter { it.int("mateId") == id } }
            if (call.query["bookmark"] == "true") list = list.filter { me?.id in bookmarks[it.int("id")].orEmpty() }
            call.query["keyword"]?.takeIf { it.isNotEmpty() }?.let { k -> list = list.filter { it.str("content").orEmpty().contains(k) } }
            if (call.query["type"] == "POPULAR") list = list.sortedByDescending { contentLikes[it.int("id")]?.size ?: 0 }
            data(list.page(call).map { contentJson(it, me).apply { remove("comments") } }, list.size)
        }
        route("GET", "contents/{contentId}") { call ->
            val content = seed.list("contents").firstOrNull { it.int("id") == call.param(0).toInt() } ?: throw Fail(404, "not_found", "no such content")
            ok(contentJson(content, call.user))
        }
        route("POST", "contents/{contentId}/like") { call ->
            val me = call.me()
            val set = contentLikes.getOrPut(call.param(0).toInt()) { ConcurrentHashMap.newKeySet() }
            ok(obj("isLike" to (if (me.id in set) { set.remove(me.id); false } else set.add(me.id))))
        }
        route("POST", "contents/{contentId}/bookmark") { call ->
            val me = call.me()
            val set = bookmarks.getOrPut(call.param(0).toInt()) { ConcurrentHashMap.newKeySet() }
            ok(obj("isBookmark" to (if (me.id in set) { set.remove(me.id); false } else set.add(me.id))))
        }
        route("POST", "contents/{commentId}/comment/like/v2") { call -> likeReply(comment(call.param(0).toInt()), call.me(), call.json.str("type")) }
        route("POST", "contents/{commentId}/comment/like") { call -> likeReply(comment(call.param(0).toInt()), call.me(), call.json.str("type")) }
        route("POST", "contents/{contentId}/comment") { call ->
            val me = call.me()
            val text = call.json.str("comment").orEmpty()
            if (text.isEmpty()) throw Fail(400, "bad_request", "comment is required")
            val c = Comment(nextCommentId.getAndIncrement(), "content", call.param(0).toLong(), me.id, text, call.json.int("parentId").takeIf { it != 0 }, Instant.now())
            comments[c.id] = c
            ok(commentJson(c, me))
        }
        route("PUT", "contents/{commentId}/comment") { call ->
            val c = comment(call.param(0).toInt())
            if (c.authorId != call.me().id) throw Fail(404, "not_found", "not your comment")
            c.text = call.json.str("comment").orEmpty(); c.updatedAt = Instant.now()
            done()
        }
        route("DELETE", "contents/{commentId}/comment") { call ->
            val c = comment(call.param(0).toInt())
            if (c.authorId != call.me().id) throw Fail(404, "not_found", "not your comment")
            comments.remove(c.id)
            done()
        }

        // Today's questions
        route("GET", "questions") { call ->
            val search = call.query["search"].orEmpty()
            val list = synchronized(questions) { questions.toList() }
                .filter { it.str("date").orEmpty().startsWith(call.query["date"].orEmpty()) && it.str("question").orEmpty().contains(search) }
            data(list.page(call).map { questionJson(it) })
        }
        route("GET", "questions/detail") { call ->
            val q = synchronized(questions) { questions.firstOrNull { it.str("date") == call.query["date"] } } ?: throw Fail(404, "not_found", "no question that day")
            ok(obj().apply {
                add("question", questionJson(q))
                add("answers", JsonArray().apply { answers.values.filter { it.questionId == q.int("id") && !it.deleted }.sortedBy { it.id }.forEach { add(answerJson(it, call.user)) } })
            })
        }
        route("POST", "questions") { call ->
            call.me()
            synchronized(questions) {
                questions += obj("id" to questions.size + 1, "date" to "", "question" to call.json.str("question"))
            }
            done()
        }
        route("POST", "questions/{questionId}/answer") { call ->
            val me = call.me()
            val a = Answer(nextAnswerId.getAndIncrement(), call.param(0).toInt(), me.id, call.form["answer"].orEmpty(), Instant.now())
            answers[a.id] = a
            ok(answerJson(a, me))
        }
        route("DELETE", "questions/{answerId}/answer") { call ->
            val a = answers[call.param(0).toInt()] ?: throw Fail(404, "not_found", "no such answer")
            if (a.userId != call.me().id) throw Fail(404, "not_found", "not your answer")
            a.deleted = true
            done()
        }
        route("POST", "questions/{answerId}/like") { call ->
            val me = call.me()
            val a = answers[call.param(0).toInt()] ?: throw Fail(404, "not_found", "no such answer")
            ok(obj("flag" to (if (me.id in a.likes) { a.likes.remove(me.id); false } else a.likes.add(me.id))))
        }
        route("GET", "questions/{answerId}/comments") { call ->
            val a = answers[call.param(0).toInt()] ?: throw Fail(404, "not_found", "no such answer")
            val q = synchronized(questions) { questions.first { it.int("id") == a.questionId } }
            val list = comments.values.filter { it.kind == "answer" && it.targetId == a.id.toLong() }.sortedBy { it.id }
            ok(obj("total" to list.size).apply {
                add("data", JsonArray().apply { list.page(call).forEach { add(commentJson(it, call.user)) } })
                add("question", questionJson(q))
                add("answer", answerJson(a, call.user))
            })
        }
        route("POST", "questions/{answerId}/comment") { call ->
            val me = call.me()
            val text = call.json.str("comment") ?: call.form["comment"].orEmpty()
            val c = Comment(nextCommentId.getAndIncrement(), "answer", call.param(0).toLong(), me.id, text, null, Instant.now())
            comments[c.id] = c
            ok(commentJson(c, me))
        }
        route("POST", "questions/{commentId}/comment/like") { call -> likeReply(comment(call.param(0).toInt()), call.me(), call.json.str("type")) }
        route("DELETE", "questions/{commentId}/comment/like") { call ->
            val me = call.me()
            val c = comment(call.param(0).toInt())
            c.likes.remove(me.id); c.unlikes.remove(me.id)
            done()
        }
        route("PUT", "questions/{commentId}/comment") { call ->
            val c = comment(call.param(0).toInt())
            if (c.authorId != call.me().id) throw Fail(404, "not_found", "not your comment")
            c.text = call.json.str("comment").orEmpty(); c.updatedAt = Instant.now()
            done()
        }
        route("DELETE", "questions/{commentId}/comment") { call ->
            val c = comment(call.param(0).toInt())
            if (c.authorId != call.me().id) throw Fail(404, "not_found", "not your comment")
            comments.remove(c.id)
            done()
        }

        // Small lists, reports and inquiries
        route("GET", "notices") { call ->
            val list = seed.list("notices").map { it.deepCopy().apply { addProperty("isOpen", false) } }
            data(list.page(call), list.size)
        }
        route("GET", "inquiries/types") { data(seed.list("inquiryTypes")) }
        route("POST", "inquiries") { call -> call.me(); synchronized(inquiries) { inquiries += call.json }; done() }
        route("GET", "keywords") { call -> data(seed.list("keywords").page(call), seed.list("keywords").size) }
        route("GET", "avatars") { data(seed.list("avatars")) }
        route("POST", "reports") { call -> call.me(); synchronized(reports) { reports += call.json }; done() }

        // The chatbot integration server's token refresh (its own host in production)
        route("POST", "chatbot/token/refresh") { call ->
            val token = call.form["token"].orEmpty()
            // The friend code was handed out by a mate's KakaoTalk channel: the integration names that mate.
            val mateId = seed.list("kakaoFriendCodes").firstOrNull { it.str("code").equals(token.trim(), ignoreCase = true) }?.int("mateId")
            val reply = if (token.isEmpty()) {
                obj("status_code" to 400, "message" to "token is required", "error" to true).apply { add("data", obj()) }
            } else if (mateId == null) {
                obj("status_code" to 404, "message" to "unknown friend code", "error" to true).apply { add("data", obj()) }
            } else {
                obj("status_code" to 200, "message" to "ok", "error" to false).apply { add("data", obj("bot_id" to mateId)) }
            }
            ok(reply)
        }
    }

    private fun saveCustomMate(call: Call): Reply {
        val me = call.me()
        mate(call.json.int("mateId"))
        customMates["${me.id}/${call.json.int("mateId")}/${call.json.str("channelUrl")}"] = call.json
        return done()
    }

    private fun <T> List<T>.page(call: Call): List<T> {
        val start = call.query["start"]?.toIntOrNull() ?: 0
        val perPage = call.query["perPage"]?.toIntOrNull() ?: size
        return drop(start).take(perPage)
    }

    companion object {
        private val gson = Gson()

        /** Starts the stand-in on localhost, on [port] or on a free one when it is 0. */
        @JvmStatic
        fun start(port: Int = 0): BackendServer {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
            val backend = BackendServer(server)
            server.createContext("/") { backend.handle(it) }
            server.start()
            return backend
        }

        /** Starts the stand-in on a free port and points the app's backend settings at it. */
        @JvmStatic
        fun startForApp(): BackendServer = start().also {
            System.setProperty("dearmate.api.url", it.baseUrl)
            System.setProperty("dearmate.chatbot.url", it.baseUrl + "chatbot/")
        }

        /** Command line: `BackendServer [port]` serves until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val backend = start(args.firstOrNull()?.toInt() ?: 0)
            println("backend stand-in at ${backend.baseUrl}")
            Thread.currentThread().join()
        }

        private fun parseForm(text: String?): Map<String, String> =
            text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
                else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
            }

        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            pairs.forEach { (k, v) ->
                when (v) {
                    null -> add(k, JsonNull.INSTANCE)
                    is JsonElement -> add(k, v)
                    is Number -> addProperty(k, v)
                    is Boolean -> addProperty(k, v)
                    else -> addProperty(k, v.toString())
                }
            }
        }

        private fun JsonObject.list(key: String): List<JsonObject> = getAsJsonArray(key)?.map { it.asJsonObject } ?: emptyList()
        private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString
        private fun JsonObject.int(key: String): Int = get(key)?.takeIf { !it.isJsonNull }?.asInt ?: 0
        private fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { !it.isJsonNull }?.asBoolean
    }
}
