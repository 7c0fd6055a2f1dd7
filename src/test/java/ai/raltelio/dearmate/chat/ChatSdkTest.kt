/*
 * Runs the app's chat setup and the chat SDK's message, read-state, metadata, push, channel-list
 * and collection calls inside Robolectric. A local ChatServer is started once for the class, and
 * its host is published in the chat.host system property. Each test runs SendBirdInitializer, sets
 * up an Activity and connects a user, mostly through connect or joinedChannel. It then waits for
 * callbacks with awaitMain, which keeps running the main looper. Every test uses its own user ids,
 * and each test that needs channels creates them on the one shared server.
 */
package ai.raltelio.dearmate.chat

import ai.raltelio.dearmate.startup.SendBirdInitializer
import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alert.BaseMessage
import app.alert.SendingStatus
import app.alert.UserMessage
import actions.SortOrder
import com.sendbird.android.shadow.com.google.gson.JsonObject
import message.sync.OrderedMessageSet
import app.alert.FileMessage
import com.sendbird.android.params.FileMessageCreateParams
import app.handler.GroupChannelHandler
import app.room.member.User2
import channel.BaseChannel
import channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import app.params.ChannelListQuery
import app.params.GroupChannelCollectionCreateParams
import com.sendbird.android.collection.GroupChannelContext
import handlers.GroupChannelCollectionHandler
import group.channel.query.ChannelOrder
import push.PushHelper
import app.platform.UnreadCountObserver
import app.repository.UserRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import sendbird.SendBirdProvider
import java.lang.reflect.Proxy
import java.sql.Date
import app.model.User2 as User2Model
import com.sendbird.android.SendbirdChat
import errors.ChatException
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.chat.ChatServer
import java.util.concurrent.atomic.AtomicReference

/** The chat jobs of the app on its chat SDK (set up by SendBirdInitializer), against the stand-in chat server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatSdkTest {

    @Test
    fun theInitializedSdkConnectsTheSignedInUser() {
        // The initializer is given the application context before any SDK call, and an Activity is
        // set up right after, as connect below also does.
        SendBirdInitializer().create(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(Activity::class.java).setup()
        val user = AtomicReference<User2?>()
        val error = AtomicReference<ChatException?>()
        val done = AtomicReference(false)
        // done is set last in the callback. By the time awaitMain sees it true, user and error
        // already hold the callback's values.
        SendbirdChat.connect("user-connect", null) { u, e ->
            user.set(u)
            error.set(e)
            done.set(true)
        }
        awaitMain { done.get() }
        assertNull(error.get())
        // Both the callback's user and SendbirdChat.currentUser must carry the id passed to
        // connect.
        assertEquals("user-connect", user.get()?.userId)
        assertEquals("user-connect", SendbirdChat.currentUser?.userId)
    }

    @Test
    fun theAppsChatServiceConnectsTheSignedInUserAndSendsThroughIt() {
        SendBirdInitializer().create(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(Activity::class.java).setup()
        // The channel exists on the server before the app's service connects, with sb-7 as its
        // listed member and bot-svc as its bot.
        val channel = server.createChannel(listOf("sb-7"), botUserId = "bot-svc")
        // SendBirdProvider gets the user store from signedIn. The assertion after connect checks
        // that the connected id is that session user's sendbirdId, sb-7.
        val provider = SendBirdProvider(signedIn(sendbirdId = "sb-7"))
        runBlocking {
            provider.connect()
            assertEquals("sb-7", SendbirdChat.currentUser?.userId)
            val groupChannel = provider.getChannel(channel.url)
            provider.sendUserMessage(groupChannel, UserMessageCreateParams("반가워"))
            // getChannels here returns items whose keys must read like, love and funny, in that
            // order.
            val emojis = provider.getChannels()
            assertEquals(listOf("like", "love", "funny"), emojis.map { it.key })
            // The user's message is found in the server's stored JSON by user.user_id and rebuilt
            // as an SDK message from a deep copy. Changes to the message object therefore leave
            // the server's record alone.
            val sent = channel.messages.first { it.getAsJsonObject("user").get("user_id").asString == "sb-7" }
            val message = BaseMessage.create(null, null, sent.deepCopy())!!
            // leaveChannel is given the channel, the message and the key love, and returns a
            // reaction with that key. The message's own reactions list must then hold exactly that
            // one key.
            val reaction = provider.leaveChannel(groupChannel, message, "love")
            assertEquals("love", reaction.key)
            assertEquals(listOf("love"), message.reactions.map { it.key })
        }
    }

    /** The app's user store, holding one signed-in user (only what the chat service reads of it). */
    private fun signedIn(sendbirdId: String): UserRepository = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ ->
        check(method.name == "observeSession") { "not used by the chat service: ${method.name}" }
        // observeSession answers with a one-element flow of a user whose second constructor
        // argument is sendbirdId; the other arguments are fixed. Any other method fails the check
        // before this line runs.
        flowOf(User2Model(1L, sendbirdId, "a@b.c", "별", null, null, "2000-01-01", false, true, Date(0), null, null, null))
    } as UserRepository

    @Test
    fun aSentMessageIsAckedAndTheChatbotsReplyArrives() {
        // The handler below keeps only messages sent by bot-mate, so any other message passing
        // through it is skipped.
        val channel = server.createChannel(listOf("user-chat"), botUserId = "bot-mate", customType = "mate")
        connect("user-chat")
        val received = AtomicReference<BaseMessage?>()
        // The handler is registered before the send, so a reply that comes back quickly is not
        // missed.
        SendbirdChat.addChannelHandler("test", object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (message.sender?.userId == "bot-mate") received.set(message)
            }
        })
        val groupChannel = AtomicReference<GroupChannel?>()
        GroupChannel.getChannel(channel.url) { ch, _ -> groupChannel.set(ch) }
        awaitMain { groupChannel.get() != null }
        val sent = AtomicReference<UserMessage?>()
        // sendUserMessage returns a PENDING message at once and hands the acknowledged one to the
        // callback. The test matches the two by requestId.
        val pending = groupChannel.get()!!.sendUserMessage(UserMessageCreateParams("안녕")) { m, _ -> sent.set(m) }
        assertEquals(SendingStatus.PENDING, pending.sendingStatus)
        awaitMain { sent.get() != null && received.get() != null }
        assertEquals(SendingStatus.SUCCEEDED, sent.get()!!.sendingStatus)
        assertEquals(pending.requestId, sent.get()!!.requestId)
        // The reply is compared with server.botReply for the same text rather than with a fixed
        // string.
        assertEquals(server.botReply("안녕"), received.get()!!.message)
        // The channel's lastMessage must be the bot's reply, so the reply is the newest message in
        // the channel.
        assertEquals(received.get()!!.messageId, groupChannel.get()!!.lastMessage?.messageId)
    }

    @Test
    fun aFileMessageGoesOutWithTheUploadedFilesUrl() {
        val channel = server.createChannel(listOf("user-file"), botUserId = "bot-file")
        val groupChannel = joinedChannel("user-file", channel.url)
        val sent = AtomicReference<FileMessage?>()
        // Only a URL, name, size and type are set and no local file is given, so the sent
        // message's url must equal that URL.
        val params = FileMessageCreateParams().apply {
            fileUrl = "https://files.invalid/photo.jpg"
            fileName = "photo.jpg"
            fileSize = 2048
            mimeType = "image/jpeg"
        }
        groupChannel.sendFileMessage(params) { m, e -> assertNull(e); sent.set(m) }
        awaitMain { sent.get() != null }
        assertEquals(SendingStatus.SUCCEEDED, sent.get()!!.sendingStatus)
        assertEquals("https://files.invalid/photo.jpg", sent.get()!!.url)
        val stored = channel.messages.last { it.has("file") }.getAsJsonObject("file") // (the bot answers it)
        assertEquals("photo.jpg", stored.get("name").asString)
        assertEquals(2048, stored.get("size").asInt)
    }

    @Test
    fun markingAChannelReadResetsItsUnreadCountOnTheServer() {
        val channel = server.createChannel(listOf("user-read"), botUserId = "bot-read")
        // One bot message is posted before the user connects, so the fetched channel starts with
        // one unread.
        server.post(channel, "bot-read", "답장")
        val groupChannel = joinedChannel("user-read", channel.url)
        assertEquals(1, groupChannel.unreadMessageCount)
        val done = AtomicReference(false)
        groupChannel.markAsRead { e -> assertNull(e); done.set(true) }
        awaitMain { done.get() }
        assertEquals(0, groupChannel.unreadMessageCount)
        // The server records the user in readAt once markAsRead is handled.
        assertEquals(true, channel.readAt.containsKey("user-read"))
    }

    @Test
    fun theUnreadBadgeCountsTheUsersUnreadMessagesAndFollowsNewOnes() {
        val channel = server.createChannel(listOf("user-badge"), botUserId = "bot-badge")
        server.post(channel, "bot-badge", "하나")
        server.post(channel, "bot-badge", "둘")
        connect("user-badge")
        // UnreadCountObserver starts observing after connect. The badge must first reach 2 for the
        // two earlier posts, then 3 after a post made while it observes.
        UnreadCountObserver.observeUnreadCount()
        awaitMain { UnreadCountObserver.liveUnreadCount.value == 2 }
        server.post(channel, "bot-badge", "셋")
        awaitMain { UnreadCountObserver.liveUnreadCount.value == 3 }
    }

    @Test
    fun channelMetadataIsStoredAndKept() {
        val channel = server.createChannel(listOf("user-meta"))
        val groupChannel = joinedChannel("user-meta", channel.url)
        val result = AtomicReference<Map<String, String?>?>()
        groupChannel.updateMetaData(mapOf("PINNED_TIME" to "1700000000")) { meta, e -> assertNull(e); result.set(meta) }
        awaitMain { result.get() != null }
        assertEquals("1700000000", channel.metadata["PINNED_TIME"])
        assertEquals("1700000000", groupChannel.cachedMetaData["PINNED_TIME"])
    }

    @Test
    fun aPushTokenIsRegisteredForTheConnectedUser() {
        connect("user-push")
        PushHelper.onNewToken("fcm-token-1")
        awaitMain { PushHelper.tokenStatus.get() == PushHelper.TokenStatus.Registered }
        assertEquals(listOf("fcm-token-1"), server.pushTokens["user-push"])
    }

    @Test
    fun theChannelListHoldsTheUsersChannelsOfTheAskedTypeNewestFirst() {
        // Of four channels, only older and newer are pinned channels with user-list as a member.
        // The other custom type and the channel without the user must be left out.
        val older = server.createChannel(listOf("user-list"), botUserId = "bot-a", customType = "pinned")
        val newer = server.createChannel(listOf("user-list"), botUserId = "bot-b", customType = "pinned")
        server.createChannel(listOf("user-list"), customType = "other")
        server.createChannel(listOf("someone-else"), customType = "pinned")
        // older gets its post first and newer second, so newer holds the latest last message, and
        // LATEST_LAST_MESSAGE lists it first.
        server.post(older, "bot-a", "먼저")
        server.post(newer, "bot-b", "나중")
        connect("user-list")
        val query = GroupChannel.createMyGroupChannelListQuery(
            ChannelListQuery(order = ChannelOrder.LATEST_LAST_MESSAGE, customTypes = mutableListOf("pinned"), limit = 50)
        )
        // One page is fetched. With limit 50 and two matches, hasNext ends false.
        val channels = query.nextBlocking(true)
        assertEquals(listOf(newer.url, older.url), channels.map { it.url })
        assertEquals("나중", channels.first().lastMessage?.message)
        assertEquals(false, query.hasNext)
    }

    @Test
    fun aChannelCollectionLoadsItsChannelsAndHearsANewMessageInOne() {
        // quiet is posted to before busy, so busy comes first in the loaded list.
        val quiet = server.createChannel(listOf("user-coll"), botUserId = "bot-q", customType = "mate")
        val busy = server.createChannel(listOf("user-coll"), botUserId = "bot-b", customType = "mate")
        server.post(quiet, "bot-q", "하나")
        server.post(busy, "bot-b", "둘")
        connect("user-coll")
        val query = GroupChannel.createMyGroupChannelListQuery(ChannelListQuery(customTypes = mutableListOf("mate"), limit = 10))
        val updated = AtomicReference<List<String>?>()
        val collection = SendbirdChat.createGroupChannelCollection(GroupChannelCollectionCreateParams(query, object : GroupChannelCollectionHandler {
            override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) = Unit
            override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) = updated.set(channels.map { it.url })
            override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) = Unit
        }))
        val loaded = AtomicReference<List<GroupChannel>?>()
        // After loadMore2 delivers the first page, a post to quiet must reach onChannelsUpdated
        // with only quiet's url. The collection's own copy of quiet must then show that new last
        // message.
        collection.loadMore2 { channels, e -> assertNull(e); loaded.set(channels) }
        awaitMain { loaded.get() != null }
        assertEquals(listOf(busy.url, quiet.url), loaded.get()!!.map { it.url })
        assertEquals(false, collection.hasMore.get())
        server.post(quiet, "bot-q", "셋")
        awaitMain { updated.get() != null }
        assertEquals(listOf(quiet.url), updated.get())
        assertEquals("셋", collection.channels.first { it.url == quiet.url }.lastMessage?.message)
        collection.dispose2()
    }

    @Test
    fun aMessageListKeepsTwoMessagesOfTheSameMillisecondAndReplacesAnUpdatedOne() {
        // Both messages share created_at 1000, so only message_id tells them apart.
        fun message(id: Long, text: String) = UserMessage(null, null, JsonObject().apply {
            addProperty("message_id", id); addProperty("created_at", 1000L); addProperty("message", text)
        })
        val list = OrderedMessageSet(SortOrder.DESC)
        // The first add returns both as new. Re-adding id 1 with new text returns nothing new but
        // replaces the stored text. With equal created_at, DESC order lists id 2 before id 1.
        assertEquals(2, list.addAndGetNew(listOf(message(1, "하나"), message(2, "둘"))).size)
        assertEquals(0, list.addAndGetNew(listOf(message(1, "고친 하나"))).size)
        assertEquals(listOf("둘", "고친 하나"), list.messages.map { it.message })
    }

    /**
     * Connects userId and fetches the channel at url, failing on any fetch error. It returns only
     * after the fetch callback has run.
     */
    private fun joinedChannel(userId: String, url: String): GroupChannel {
        connect(userId)
        val groupChannel = AtomicReference<GroupChannel?>()
        GroupChannel.getChannel(url) { ch, e -> assertNull(e); groupChannel.set(ch) }
        awaitMain { groupChannel.get() != null }
        return groupChannel.get()!!
    }

    /**
     * Runs the SDK setup and an Activity each time. The connect callback's error is ignored, so a
     * failed connect ends in awaitMain's timeout, because currentUser never becomes userId.
     */
    private fun connect(userId: String) {
        SendBirdInitializer().create(ApplicationProvider.getApplicationContext())
        Robolectric.buildActivity(Activity::class.java).setup()
        val done = AtomicReference(false)
        SendbirdChat.connect(userId, null) { _, _ -> done.set(true) }
        awaitMain { done.get() && SendbirdChat.currentUser?.userId == userId }
    }

    companion object {
        /**
         * Set once by startServer and shared by every test in the class.
         */
        private lateinit var server: ChatServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start returns the running server, and chat.host is set only after that, from this
            // server's host.
            server = ChatServer().start()
            System.setProperty("chat.host", server.host)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.close()
        }

        /** Lets the main looper run posted callbacks until the condition holds (10 s at most). */
        fun awaitMain(condition: () -> Boolean) {
            // The deadline is fixed once, 10 000 ms after the call. A condition that already holds
            // returns without idling, and the check fails with timed out once the deadline passes.
            val until = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < until) { "timed out" }
                // idle runs the tasks already queued on the main looper. The 20 ms sleep lets work
                // on other threads post more before the condition is tested again.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
