package push

import network.ApiEndpoint.USERS_USERID_PUSH
import json.JsonObject
import app.room.member.User2 as User
import api.GetRequest
import responses.encode

class PushGetRequest(
    private val user: User?
) : GetRequest {
    /**
     * The URL is built once at construction; the request is a GET, so it sends no body.
     */
    private val url = USERS_USERID_PUSH.publicUrl()
        .format(user?.userId.orEmpty().encode())

    override val params: Map<String, String> get() = emptyMap()

    override val currentUser: User? get() = user

    override fun getUrl(): String = url
}
