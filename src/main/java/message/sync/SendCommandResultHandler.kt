/*
 * Handles the server's reply to a send-message command and turns it into one final result for the
 * SendResultHandler. A success carrying a SocketCommand is parsed into a UserMessage. For group
 * channels, that message updates the linked data, the channel, the channel cache and the listeners
 * before the handler hears of success. Non-SocketCommand replies, parse failures and error replies
 * all end the same way. A new message built from the pending one is marked FAILED with the error
 * code and handed to factory.notifyFailure, together with the handler call as a lambda. Queued
 * replies defer the success callback to a FallbackSendTask on the factory's executor.
 */
package message.sync

import app.alert.BaseMessage.BaseMessageFactory
import app.alert.BaseMessage
import app.alert.SendingStatus
import app.alert.UserMessage
import app.channel2.LocalCacheManager
import app.command.MessageCommand
import app.command.SocketCommand
import app.logging.Logger
import network.ResponseCallback
import channel.BaseChannel
import channel.GroupChannel
import errors.ChatException
import errors.ProtocolException
import handler.SendResultHandler
import responses.ApiResult
import responses.ApiResult.ApiError
import responses.ApiResult.ApiSuccess

/**
 * message is the pending message as submitted. fallbackChannel is what notifyFailure and
 * FallbackSendTask receive, while channel is what a parsed reply updates.
 */
class SendCommandResultHandler<T>(
    private val command: MessageCommand,
    private val cacheManager: LocalCacheManager,
    private val channel: BaseChannel,
    private val factory: ChannelFactory,
    private val fallbackChannel: BaseChannel,
    private val handler: SendResultHandler?,
    private val message: UserMessage
) : ResponseCallback<Any> {
    override fun onResponse(apiResult: ApiResult<Any>) {
        if (apiResult is ApiSuccess<*>) {
            // A success whose value is not a SocketCommand cannot be parsed into a message, so it
            // is wrapped as a ProtocolException and reported as a failure.
            if (apiResult.value !is SocketCommand) {
                val message = "Failed to parse response in sendMessage(). sendCommand=${command.toJson()}, received=${apiResult.value}"
                val exception = ProtocolException(message, 1)
                Logger.warn(exception.message)

                val result: ApiResult<UserMessage> = ApiError(exception, reportToTerminal = false)
                Logger.devFormatted("send command result: $result, fromFallbackApi: false")
                if (result is ApiSuccess) {
                    result.value.sendingStatus = SendingStatus.SUCCEEDED
                    handler?.onResult(result.value, null)
                } else if (result is ApiError) {
                    // The failed message is a new object built from the original rather than the
                    // original itself. If the built message is not a UserMessage, newMessage is
                    // null and the handler receives null with the error.
                    val newMessage = BaseMessageFactory.fromMessage(this.message) as? UserMessage
                    newMessage?.let {
                        it.sendingStatus = SendingStatus.FAILED
                        it.errorCode = result.error.code
                    }
                    // The handler is told only through this lambda, which is passed along with the
                    // channel, the original and the failed message.
                    factory.notifyFailure(
                        fallbackChannel, this.message, newMessage
                    ) { handler?.onResult(newMessage, result.error) }
                }
                return
            } else {
                try {
                    val parsedCommand = apiResult.value as SocketCommand
                    Logger.devFormatted("handleNewMessageSent(command: $parsedCommand, channel: ${channel.url})")
                    val sentMessage = BaseMessage.createMessage(cacheManager.context, cacheManager, parsedCommand)
                    // createMessage may build a message of another type from the command; that
                    // case throws ProtocolException, which the catch below turns into a failure.
                    if (sentMessage !is UserMessage) {
                        val exception = ProtocolException(
                            "Failed to create BaseMessage in handleNewMessageResponse() with command [${parsedCommand.payload}]",
                            1
                        )
                        Logger.warn(exception.message)
                        throw exception
                    }
                    val linkedDataCache = cacheManager.context.linkedDataCache
                    // The linked data cache is updated only when shouldCache allows it and both
                    // the message's linkedData and the cache exist.
                    if (BaseMessage.shouldCache(sentMessage, linkedDataCache)) {
                        val linkedData = sentMessage.linkedData
                        if (linkedData != null && linkedDataCache != null) {
                            linkedDataCache.update(linkedData)
                        }
                    }
                    // Only group channels get these holder, channel, cache and listener updates;
                    // for other channels the handler is told of success without them.
                    if (channel is GroupChannel) {
                        val linkedData = sentMessage.linkedData
                        // The lookup uses the linked data ID, which is null when the message has
                        // none; the holder is updated only when both are present.
                        val holder = channel.findLinkedData(linkedData?.id)
                        if (linkedData != null && holder != null) {
                            holder.update(linkedData)
                        }
                        // True when the channel itself changed because of the sent message.
                        val channelUpdated = channel.applySentMessage(sentMessage)
                        if (channelUpdated) {
                            // The channel is written to the cache only when applySentMessage
                            // reported a change, while the sent message is upserted either way.
                            cacheManager.channelCache.upsertChannel(channel, true)
                        }
                        cacheManager.channelCache.upsertMessages(channel, listOf(sentMessage))
                        // Listeners receive the sent message only after both cache writes, and the
                        // changed-channel broadcast comes after that, only when the channel
                        // changed.
                        cacheManager.broadcaster.broadcast(SentMessageBroadcast(channel, sentMessage))
                        if (channelUpdated) {
                            cacheManager.broadcastToHandlers(DeliveredChannelBroadcast(channel))
                        }
                    }

                    val result: ApiResult<UserMessage> = ApiSuccess(sentMessage)
                    // queued on the reply marks a send that went through the fallback path. In
                    // that case the handler call is wrapped in a FallbackSendTask and submitted to
                    // the executor instead of being made here.
                    val fromFallbackApi = (apiResult.value as SocketCommand).queued
                    Logger.devFormatted("send command result: $result, fromFallbackApi: $fromFallbackApi")
                    if (result is ApiSuccess) {
                        // The parsed message from the server, not the original pending one, is
                        // marked SUCCEEDED and given to the handler.
                        result.value.sendingStatus = SendingStatus.SUCCEEDED
                        if (fromFallbackApi) {
                            factory.executor.submit(
                                FallbackSendTask(
                                    fallbackChannel,
                                    factory,
                                    result.value
                                ) { handler?.onResult(result.value, null) }
                            )
                        } else {
                            handler?.onResult(result.value, null)
                        }
                    } else if (result is ApiError) {
                        val newMessage = BaseMessageFactory.fromMessage(message) as? UserMessage
                        newMessage?.let {
                            it.sendingStatus = SendingStatus.FAILED
                            it.errorCode = result.error.code
                        }
                        factory.notifyFailure(
                            fallbackChannel, message, newMessage
                        ) { handler?.onResult(newMessage, result.error) }
                    }
                    return
                } catch (e: ChatException) {
                    val result: ApiResult<UserMessage> = ApiError(e, reportToTerminal = false)
                    val fromFallbackApi = (apiResult.value as SocketCommand).queued
                    Logger.devFormatted("send command result: $result, fromFallbackApi: $fromFallbackApi")
                    if (result is ApiSuccess) {
                        result.value.sendingStatus = SendingStatus.SUCCEEDED
                        if (fromFallbackApi) {
                            factory.executor.submit(
                                FallbackSendTask(
                                    fallbackChannel,
                                    factory,
                                    result.value
                                ) { handler?.onResult(result.value, null) }
                            )
                        } else {
                            handler?.onResult(result.value, null)
                        }
                    } else if (result is ApiError) {
                        val newMessage = BaseMessageFactory.fromMessage(message) as? UserMessage
                        newMessage?.let {
                            it.sendingStatus = SendingStatus.FAILED
                            it.errorCode = result.error.code
                        }
                        factory.notifyFailure(
                            fallbackChannel, message, newMessage
                        ) { handler?.onResult(newMessage, result.error) }
                    }
                    return
                }
            }
        } else if (apiResult !is ApiError) {
            return
        }
        Logger.devFormatted("send command result: $apiResult, fromFallbackApi: ${apiResult.reportToTerminal}")
        // Here apiResult is an ApiError, so the failed message carries its error code and the
        // handler receives that error.
        val newMessage = BaseMessageFactory.fromMessage(message) as? UserMessage
        newMessage?.let {
            it.sendingStatus = SendingStatus.FAILED
            it.errorCode = apiResult.error.code
        }
        factory.notifyFailure(
            fallbackChannel, message, newMessage
        ) { handler?.onResult(newMessage, apiResult.error) }
    }
}
