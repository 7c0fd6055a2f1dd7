/*
 * Unregisters a device push token. The user id, push type and encoded token all go into the URL,
 * so the body is an empty JSON object.
 */
package push

import api.RequestBase
import okhttp3.RequestBody
import app.util.toJsonBody
import network.ApiEndpoint.USERS_USERID_PUSH_UNREGISTER
import json.JsonObject
import push.PushType
import responses.encode
import app.room.member.User2

class PushUnregisterRequest(
    type: PushType,
    token: String,
    private val user: User2?
) : RequestBase {


    /**
     * A null user yields an empty id segment in the URL rather than throwing.
     */
    private val url = USERS_USERID_PUSH_UNREGISTER.publicUrl()
        .format(
            user?.userId.orEmpty().encode(),
            type.value,
            token.encode()
        )

    override fun body(): RequestBody = JsonObject().toJsonBody()


    override val currentUser: User2? get() = user

    override fun getUrl(): String = url
}
