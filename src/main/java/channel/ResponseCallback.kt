/*
 * Routes one API response to one of four handlers chosen by `kind`. `first` and `second` are
 * untyped and cast per kind, so a caller must pass objects that match the kind or the casts throw.
 * Kind 0 marks a group channel read and clears its unread counts. Kind 1 builds or updates a
 * channel from JSON under the cache lock. Kind 2 reports push registration status. Any other kind
 * reports a push token result. Each branch handles only ApiSuccess and ApiError and passes results
 * to the supplied callback or listener.
 */
package channel

import app.channel2.LocalCacheManager
import app.command.SocketCommand
import app.logging.Logger
import app.room.member.User2
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import errors.ChatException
import handlers.PushTokenListener
import handlers.ResultCallback
import handlers.StatusListener
import java.math.BigDecimal
import java.math.BigInteger
import push.PushHelper
import push.PushStatus
import responses.ApiResult
import responses.ApiResult.ApiError
import responses.ApiResult.ApiSuccess
import responses.ResponseUtils

class ResponseCallback(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : api.ResponseHandler {
    override fun onResponse(response: ApiResult<Any>) {
        when (kind) {
            0 -> {
                // In kind 0, `first` is the channel and `second` is an optional ResultCallback.
                val channel = first as GroupChannel
                val callback = second as ResultCallback?
                if (response is ApiSuccess) {
                    // Mark channel read
                    val context = channel.context
                    // `also` stores the current user while testing it, so the same instance is
                    // used later for `markRead`.
                    var user: User2?
                    if (context.currentUser.also { user = it } != null) {
                        // A successful response is expected to carry a SocketCommand whose JSON
                        // may hold the read timestamp.
                        val json: JsonObject = (response.value as SocketCommand).json
                        var ts: Long? = null
                        if (json.has("ts")) {
                            try {
                                val element = json.get("ts")
                                if (element is JsonPrimitive) {
                                    try {
                                        val jp: JsonElement = json.get("ts")
                                        // `cls` is fixed to Long, so this chain resolves to
                                        // `jp.asLong`. A primitive that cannot be read as a long
                                        // throws and is logged, leaving `ts` null.
                                        val cls = Long::class
                                        ts =
                                            (if (cls == Byte::class) jp.asByte
                                            else if (cls == Short::class) jp.asShort
                                            else if (cls == Int::class) jp.asInt
                                            else if (cls == Long::class) jp.asLong
                                            else if (cls == Float::class) jp.asFloat
                                            else if (cls == Double::class) jp.asDouble
                                            else if (cls == BigDecimal::class) jp.asBigDecimal!!
                                            else if (cls == BigInteger::class) jp.asBigInteger!!
                                            else if (cls == Char::class) jp.asCharacter
                                            else if (cls == String::class) jp.asString!!
                                            else if (cls == Boolean::class) jp.asBoolean
                                            else if (cls == JsonObject::class) jp.asJsonObject
                                            else if (cls == JsonPrimitive::class) jp.asJsonPrimitive
                                            else if (cls == JsonArray::class) jp.asJsonArray
                                            else if (cls == JsonNull::class) jp.asJsonNull
                                            else if (cls == JsonElement::class) jp else null) as Long?
                                    } catch (e: Exception) {
                                        if (element !is JsonNull) {
                                            Logger.devFormatted("Json parse expected : " + Long::class.simpleName + ", actual: " + element)
                                        }
                                    }
                                } else if (element is JsonObject) {
                                    ts = json.get("ts") as Long
                                } else if (element is JsonArray) {
                                    ts = json.get("ts") as Long
                                }
                            } catch (e: Exception) {
                                Logger.debugException(e)
                            }
                        }
                        // Without a timestamp or a current user, `markRead` is skipped, but the
                        // unread reset below still runs.
                        if (ts != null) {
                            channel.markRead(ts, (user as User2).userId)
                        }
                    }
                    // Counts are reset, re-cached and broadcast only when unread messages existed,
                    // so a channel already at zero is neither re-stored nor re-broadcast.
                    if (channel.unreadMessageCount > 0) {
                        channel.unreadMessageCount = 0
                        channel.unreadMentionCount = 0
                        channel.channelManager.channelCache.putChannel(channel, true)
                        channel.channelManager.broadcast(BroadcastLambda(channel))
                    }
                    // The callback is notified only after the local channel state has been
                    // updated.
                    ResponseUtils.notifyResult<Any>(callback, ClearHandlerLambda)
                } else if (response is ApiError) {
                    ResponseUtils.notifyResult<Any>(
                        callback,
                        ForwardSuccessLambda(response),
                    )
                }
            }

            1 -> {
                // In kind 1, `first` is the completion handler and `second` is the
                // LocalCacheManager whose lock and cache are used.
                val handler =
                    first as (GroupChannel?, Exception?) -> Unit
                val lcm = second as LocalCacheManager
                if (response is ApiSuccess) {
                    val json = response.value as JsonObject
                    // The lock covers both creating or updating the channel and storing it, so the
                    // two steps happen together; `finally` releases it even when they fail.
                    val lockState = lcm.lock
                    lockState.lock()
                    val groupChannel = try {
                        lcm.channelCache.putChannel(
                            lcm.createOrUpdateChannel(
                                ConversationType.GROUP,
                                json,
                                false
                            ), true
                        ) as GroupChannel
                    } catch (e: Exception) {
                        // A ChatException is rethrown unchanged, and any other exception is
                        // wrapped with code 0. Either way it leaves `onResponse` and the handler
                        // is not called.
                        if (e is ChatException) {
                            throw e
                        }
                        throw ChatException(e, 0)
                    } finally {
                        lockState.unlock()
                    }
                    // The handler runs after the lock is released.
                    handler(groupChannel, null as Exception?)
                } else if (response is ApiError) {
                    handler(null as GroupChannel?, response.error)
                }
            }

            2 -> {
                // In kind 2, `pending` is cleared only on success, so after an error it keeps its
                // value. A null listener means no notification in either case.
                val ownerObj = first as PushHelper
                val listener = second as StatusListener?
                if (response is ApiSuccess) {
                    ownerObj.pending = null
                    listener?.onComplete(PushStatus.SUCCESS, null)
                } else if (response is ApiError && listener != null) {
                    listener.onComplete(PushStatus.ERROR, response.error)
                }
            }

            else -> {
                // For the remaining kinds the token may be null. Success reports a null exception,
                // and an error passes the API error.
                val token = first as String?
                val listener = second as PushTokenListener
                if (response is ApiSuccess) {
                    PushHelper.reportResult(token, listener, null as Exception?)
                } else if (response is ApiError) {
                    PushHelper.reportResult(token, listener, response.error)
                }
            }
        }
    }
}
