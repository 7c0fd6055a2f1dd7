/*
 * Models an open channel on top of BaseChannel, filling its participant count, custom type and
 * operator list from JSON at construction and on later updates. The operator list is guarded by
 * locking on the list itself. Writers build the new list first and swap the contents under the
 * lock, and readers copy the list under the lock and then work on the copy. getRole uses that copy
 * to decide whether the current user is an operator, and toJson writes these fields back out. The
 * companion keeps a channel cache keyed by URL and offers a blocking enter call.
 */
package channel

import actions.ResultWaiter
import app.channel2.LocalCacheManager
import app.command.EnterChannelCommand
import app.room.member.User2
import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import app.util.addIfNonNull
import app.util.getAsOrNull
import app.util.toJsonArray
import com.sendbird.android.shadow.com.google.gson.JsonObject
import errors.ChatException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import message.sync.ChannelFactory

class OpenChannel constructor(
    channelManager: LocalCacheManager,
    context: ClientContext,
    messageManager: ChannelFactory,
    obj: JsonObject
) : BaseChannel(channelManager, context, messageManager, obj) {
    var participantCount: Int = 0
    var customType: String? = null
    private val operators: MutableList<User2> = mutableListOf()

    companion object {
        val cache = ConcurrentHashMap<String, OpenChannel>()

        // Sends an enter command for this channel's URL and blocks the calling thread until the
        // latch reaches zero; any error left in the Ref is then rethrown.
        fun enterAndWait(channel: OpenChannel) {
            val latch = CountDownLatch(1)
            val error = Ref.ObjectRef<ChatException>()
            val enterCommand = EnterChannelCommand(channel.url)
            val entered = ResultWaiter(1, error, latch)
            channel.context.requestQueue.send(
                enterCommand,
                false,
                ChannelResponseHandler(channel, entered, 1)
            )
            latch.await()
            error.element?.also { throw it }
        }

        fun removeFromCache(channelUrl: String) {
            // Locking the map object serializes this removal with any other code that synchronizes
            // on cache.
            synchronized(cache) {
                cache.remove(channelUrl)
            }
        }
    }

    init {
        // Runs after the property initializers above, so operators already exists when the JSON is
        // applied.
        updateFromJson(obj)
    }

    override fun getRole(): ChatRole {
        // When there is no current user, the role is NONE and operators is not scanned.
        val myId = context.currentUser?.userId ?: return ChatRole.NONE

        return synchronized(operators) {
            operators.toList()
        }.any { user -> user.userId == myId }.let { isOperator ->
            if (isOperator) ChatRole.OPERATOR else ChatRole.NONE
        }
    }

    override fun describe(): String {
        return (super.describe()
            + "\nOpenChannel{participantCount=" + participantCount
            + ", operators=" + operators
            + ", customType='" + customType + '\'' + '}')
    }

    override fun toJson(): JsonObject {
        return super.toJson().apply {
            addProperty("channel_type", ConversationType.OPEN.value)
            addProperty("participant_count", participantCount)
            addIfNonNull("custom_type", customType)
            add("operators", synchronized(operators) { operators.toList() }.map { it.toJson() }.toJsonArray())
        }
    }

    override fun updateFromJson(obj: JsonObject) {
        super.updateFromJson(obj)

        obj.extractOrNull<Int>("participant_count")?.also { count -> participantCount = count }

        // A present operators array replaces the whole list, so an empty array clears it; a null
        // lookup leaves the list unchanged.
        obj.extractOrNull<JsonArray>("operators")?.also { operatorsJson ->
            // Elements that are not JSON objects are skipped
            val newOperators = operatorsJson
                .mapNotNull { element -> element as? JsonObject }
                .map { operatorJson ->
                    User2(context, operatorJson)
                }

            synchronized(operators) {
                operators.apply {
                    clear()
                    addAll(newOperators)
                }
            }
        }

        obj.extractOrNull<String>("custom_type")?.also { customType = it }
    }

    /**
     * The list is replaced only when the base implementation returns true for this timestamp;
     * otherwise nothing changes and false is returned.
     */
    @Synchronized
    override fun updateOperatorsIf(ts: Long, operators: List<User2>): Boolean {
        val updated = super.updateOperatorsIf(ts, operators)
        if (!updated) {
            return false
        }
        synchronized(this.operators) {
            this.operators.apply {
                clear()
                addAll(operators)
            }
        }
        return true
    }

    override fun toString(): String {
        return super.toString() +
                "\nOpenChannel{" +
                "participantCount=" + participantCount +
                ", operators=" + operators +
                ", customType='" + customType + '\'' +
                '}'
    }
}
