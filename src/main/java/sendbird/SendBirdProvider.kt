/*
 * Implements ChatService on the Sendbird SDK by wrapping each callback API in
 * suspendCancellableCoroutine and handing the continuation to a listener from app.platform. As a
 * Hilt singleton, it shares one connection handler and one session lookup across the app. connect
 * reads the user's sendbirdId from the stored session and opens the connection the SDK needs
 * before channel calls. Every wrapped call suspends until its listener resumes the continuation.
 */
package sendbird

import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.ReactionEvent
import app.alert.UserMessage
import app.chat2.ChatService
import app.model.Emoji
import app.platform.ChannelEventCallback
import app.platform.ChannelMemberListener
import app.platform.ConnectionStateListener
import app.platform.DisconnectListener
import app.platform.EmptyListener
import app.platform.GroupChannelListener
import app.platform.MemberListListener
import app.platform.MessageResultListener
import app.repository.UserRepository
import channel.GroupChannel
import com.sendbird.android.SendbirdChat
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import errors.ChatException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's chat service on the chat SDK: connects the signed-in user (by the chat id the backend gave the
 * user), and runs the channel and message calls of the chat screens as suspending calls.
 */
@Singleton
class SendBirdProvider @Inject constructor(
    private val userRepository: UserRepository,
) : ChatService {

    /** Connects the stored user when the app starts with one; failures are only logged. */
    suspend fun connectSendBird() {
        // Only ChatException is caught; any other exception from connect still reaches the caller.
        try {
            connect()
        } catch (e: ChatException) {
            e.printStackTrace()
        }
    }

    override suspend fun connect() {
        // first() reads the current session once; with no session or a null sendbirdId, connect
        // returns without registering a handler or connecting.
        val sendbirdId = userRepository.observeSession().first()?.sendbirdId ?: return
        // Uses one fixed handler id, distinct from the random ids ConnectionObserver registers.
        SendbirdChat.addConnectionHandler(CONNECTION_HANDLER_ID, ConnectionStateListener())
        // Resumes with the SDK's error, so connect throws it; the second argument, the access
        // token, is passed as null.
        suspendCancellableCoroutine { continuation ->
            SendbirdChat.connect(sendbirdId, null) { _, e ->
                if (e != null) continuation.resumeWith(Result.failure(e)) else continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    /** Signs the user out of the chat: the device's push token is unregistered first, then the connection closes. */
    override fun disconnect(): Unit? = push.PushHelper.unregisterPushToken { SendbirdChat.disconnect(EmptyListener) }

    /**
     * Hands the continuation to GroupChannelListener, which must resume it with the channel or an
     * error, or this call never returns.
     */
    override suspend fun getChannel(url: String): GroupChannel = suspendCancellableCoroutine { continuation ->
        GroupChannel.getChannel(url, GroupChannelListener(continuation))
    }

    override suspend fun sendUserMessage(channel: GroupChannel, params: UserMessageCreateParams) {
        suspendCancellableCoroutine { continuation -> channel.sendUserMessage(params, ChannelMemberListener(continuation)) }
    }

    override suspend fun sendFileMessage(channel: GroupChannel, params: FileMessageCreateParams) {
        suspendCancellableCoroutine { continuation -> channel.sendFileMessage(params, ChannelEventCallback(continuation)) }
    }

    /** Sends a failed message again, under its request id, so the sent one takes its place. */
    override suspend fun markAsRead(channel: GroupChannel, message: BaseMessage) {
        // A UserMessage or FileMessage is resent through the listener matching its type; any other
        // message resumes at once and nothing is sent.
        suspendCancellableCoroutine { continuation ->
            when (message) {
                is UserMessage -> channel.resendMessage(message, ChannelMemberListener(continuation))
                is FileMessage -> channel.resendMessage(message, ChannelEventCallback(continuation))
                else -> continuation.resumeWith(Result.success(Unit))
            }
        }
    }

    /** Adds the user's reaction (an emoji key) to a message. */
    override suspend fun leaveChannel(channel: GroupChannel, message: BaseMessage, url: String): ReactionEvent =
        suspendCancellableCoroutine { continuation -> channel.addReaction(message, url, MessageResultListener(continuation)) }

    /** Reports a message, with the reason the user gave. */
    override suspend fun joinChannel(channel: GroupChannel, message: BaseMessage, url: String) {
        // Reports with the fixed category "inappropriate", and the url argument fills the
        // description slot of reportMessage.
        suspendCancellableCoroutine { continuation ->
            channel.reportMessage(message, "inappropriate", url, DisconnectListener(continuation))
        }
    }

    /** The emojis of the application's first emoji category. */
    override suspend fun getChannels(): List<Emoji> = suspendCancellableCoroutine { continuation ->
        SendbirdChat.getAllEmoji(MemberListListener(continuation))
    }

    /**
     * The handler id is the same on every connect.
     */
    private companion object {
        const val CONNECTION_HANDLER_ID = "DEARMATE_CONNECTION_HANDLER"
    }
}
