package push

import endpoint.Endpoint.USERS_USERID_PUSH_UNREGISTER
import json.JsonObject
import net.JsonBody
import pushtype.PushType
import request.RequestBase
import requestbody.wrap
import users.User
import util.encode

class PushUnregisterRequest(
    type: PushType,
    token: String,
    private val user: User?
) : RequestBase {


    /**
     * The user id and token go through encode since they form URL parts; type.value is inserted as
     * is.
     */
    private val url = USERS_USERID_PUSH_UNREGISTER.publicUrl()
        .format(
            user?.userId.encode(),
            type.value,
            token.encode()
        )

    override val body: JsonBody
        get() = JsonObject().wrap()


    override fun getOwner(): User ?= user

    override fun getUrl(): String = url
}
