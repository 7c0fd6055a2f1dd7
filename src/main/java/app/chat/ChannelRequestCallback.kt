package app.chat

import actions.AppSettings
import app.channel2.UserFieldSelectorAltLambda
import app.channel2.UserFieldSelectorLambda
import app.params.GroupChannelUpdateParams
import app.room.member.User2
import channel.ChannelEventDispatch
import channel.GroupChannel
import channel.ResponseCallback
import errors.ChatException
import handlers.CompletionCallback
import request.ChannelRequest
import request.channel.FileCoverRequest
import request.channel.StringCoverRequest
import responses.Cursor2
import util.JsonErrorMessages
import java.io.File

/**
 * Sends the channel update once the preceding step completes. The request type depends on which
 * kind of cover is set.
 */
class ChannelRequestCallback(
        val channel: GroupChannel,
        val params: GroupChannelUpdateParams,
        val limit: Int,
        val forceRefresh: Boolean,
        val timeout: Int
) : CompletionCallback {
    override fun onResult(e: ChatException?) {
        // On failure the stack trace is printed and no update request is sent.
        if (e != null) {
            e.printStackTrace()
        } else {
            val role = Role(limit, forceRefresh, timeout)
            val settings = AppSettings.get(true)
            val manager = settings.localCacheManager
            val channelUrl = channel.url
            val channelCustomType = params.customType
            val coverPair: Pair<File?, String?> = JsonErrorMessages.parse(null, null, null, null)
            val (coverFile, coverUrl) = coverPair
            // A cover URL takes precedence over a cover file.
            var cover: Cursor2<*, *>? = if (coverFile == null) null else Cursor2.Right(coverFile)
            if (coverUrl != null) {
                cover = Cursor2.Left(coverUrl)
            }
            val memberPair: Pair<List<User2>?, List<String>?> = JsonErrorMessages.parse(null, null, null, null)
            val (users, userIds) = memberPair
            // Plain user ids take precedence over user objects; empty ids are dropped.
            var members: Cursor2<*, *>? = if (users == null) {
                null
            } else {
                // User objects with an empty nickname are dropped as well.
                Cursor2.Right(users.asIterable().filter { user -> user.nickname.isNotEmpty() })
            }
            if (userIds != null) {
                members = Cursor2.Left(userIds.asIterable().filter { id -> id.isNotEmpty() })
            }
            val fetch = ChannelEventDispatch(role)
            // A file cover needs the file request. A URL cover, or no cover at all, goes through
            // the string request with a null cover.
            val req: ChannelRequest = if (cover is Cursor2.Right) {
                // Each request type takes its own member selector.
                FileCoverRequest(channelUrl, null, null, null, null, cover.value as File, null, channelCustomType, null, null,
                        JsonErrorMessages.mapEither(members, UserFieldSelectorLambda))
            } else {
                StringCoverRequest(channelUrl, null, null, null, null, cover?.value as String?, null, channelCustomType, null, null,
                        JsonErrorMessages.mapEither(members, UserFieldSelectorAltLambda))
            }
            val cache = ResponseCallback(1, fetch, manager)
            manager.dispatcher.send(req, null, cache)
        }
    }
}
