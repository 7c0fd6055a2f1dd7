package push

import endpoint.Endpoint.USERS_USERID_PUSH
import com.google.gson.JsonObject
import net.JsonBody
import request.RequestBase
import requestbody.wrap
import users.User
import util.encode

class PushGetRequest(
    private val user: User?
) : RequestBase {
    /**
     * The URL is built once at construction; the body is always an empty JSON object.
     */
    private val url = USERS_USERID_PUSH.publicUrl()
        .format(user?.userId.encode())

    override val body: JsonBody
        get() = JsonObject().wrap()

    override fun getOwner(): User ?= user

    override fun getUrl(): String = url
}
