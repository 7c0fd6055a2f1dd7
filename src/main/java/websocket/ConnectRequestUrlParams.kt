/*
 * Collects the values for opening the socket connection: platform and app details from the client
 * context, and a fixed comma-joined list of extra data fields. It also holds either a session key
 * or a user id with access token. Foreground state becomes 1 or 0, while local caching becomes 1
 * or stays null.
 */
package websocket

import client.cache.ClientContext
import responses.Cursor2
import responses.trimToNull

data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val tokenOrKey: Cursor2<Pair<String?, String?>, String>,
    val active: Int,
    val expiringSession: Int?,
    val useLocalCache: Int?,
) {
    constructor(
        userId: String,
        accessToken: String?,
        context: ClientContext,
        sessionKey: String?,
    ) : this(
        osVersion = context.osVersion,
        sdkVersion = context.sdkVersion,
        appId = context.appId,
        appVersion = context.appVersion?.trimToNull()?.takeIf { it.isNotBlank() },
        extensionUserAgent = context.getUserAgent().trimToNull(),
        additionalData = listOf(
            "premium_feature_list",
            "file_upload_size_limit",
            "application_attributes",
            "emoji_hash"
        ).joinToString(",").trimToNull(),
        tokenOrKey = if (context.currentUser != null && sessionKey != null) {
            // The session key is chosen only when the context already has a current user;
            // otherwise the trimmed user id and token go into Left.
            Cursor2.Right(sessionKey)
        } else {
            Cursor2.Left(Pair(userId.trimToNull(), accessToken?.trimToNull()))
        },
        active = if (context.isForeground) 1 else 0,
        expiringSession = null,
        useLocalCache = if (context.isUseLocalCaching) 1 else null
    )
}
