/*
 * Keeps process-wide, in-memory state for origin chat bots and per-channel custom profiles, plus
 * plain lists of categories, avatars and banners that callers fill directly. setOrigins replaces
 * the origins and then relinks every existing profile through rebuildProfiles. That method is
 * where both StateFlows receive new list snapshots. Lookups first try a profile matching both
 * channel and bot id, then fall back to an origin by id. Most of the remaining members are aliases
 * that forward to these lookups or expose the same collections.
 */
package data

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model.Avatar
import model.Banner
import app.model.Category
import app.model.ChatBot
import app.model.CustomBot

object ProfileCache {

    /**
     * This flow and the profiles flow receive new values only in rebuildProfiles. MutableStateFlow
     * skips a value equal to the current one, so an unchanged list does not notify collectors.
     */
    private val _originsState = MutableStateFlow<List<ChatBot>>(emptyList())
    val originsState = _originsState.asStateFlow()

    private val _profilesState = MutableStateFlow<List<CustomBot>>(emptyList())

    val profilesState = _profilesState.asStateFlow()

    /**
     * origins is a read-only view over this same mutable set, so it always reflects the latest
     * setOrigins.
     */
    private val _origins = mutableSetOf<ChatBot>()
    val origins: Set<ChatBot> = _origins

    /**
     * Unlike the bot sets, these lists are never published through a flow; changes are visible
     * only to later reads.
     */
    val items = ArrayList<Category>()

    @JvmField
    val groups = ArrayList<Avatar>()

    val banners = ArrayList<Banner>()

    private val _profiles = mutableSetOf<CustomBot>()
    val profiles: Set<CustomBot> = _profiles

    /**
     * The origins are replaced before the rebuild, so profiles relink against the new origins
     * rather than the old ones.
     */
    fun setOrigins(list: List<ChatBot>) {
        _origins.clear()
        _origins.addAll(list)
        // The copy is required because rebuildProfiles clears _profiles before mapping its
        // argument. Passing the set itself would map an empty collection and drop every profile.
        val nextList = _profiles.toList()
        rebuildProfiles(nextList)
    }

    // Re-links every profile to the current origin bot with the same id, then publishes both snapshots.
    fun rebuildProfiles(list: List<CustomBot>) {
        _profiles.clear()
        val next = list.map { bot ->
            val chatBotId = bot.chatBotId
            // Only BasicChatBot origins are candidates. For example, a profile with chatBotId 7
            // takes the origin whose id is 7, and when none exists it keeps its current origin.
            val origin = _origins.filterIsInstance<ChatBot.BasicChatBot>()
                .firstOrNull { it.chatBotId == chatBotId } ?: bot.origin
            val mapped = bot.copy(origin = origin)
            mapped
        }
        // Because this is a set, profiles that become equal after relinking collapse into one
        // entry.
        _profiles += next
        _originsState.value = origins.toList()
        _profilesState.value = profiles.toList()
    }

    /**
     * A null id returns null without searching, and the first matching element wins.
     */
    infix fun findGroup(id: Int?) = if (id == null) null else groups.find { it.id == id }

    infix fun findItem(id: Int?) = if (id == null) null else items.find { it.id == id }

    infix fun findBanner(id: Int?) = if (id == null) null else banners.find { it.id == id }

    @JvmStatic
    fun findOrigin(channelUrl: String?, chatBotId: Int?) = when {
        channelUrl.isNullOrEmpty() -> origins.find { it.chatBotId == chatBotId }
        else -> profiles.find {
            it.chatBotId == chatBotId && it.channelUrl == channelUrl
        } ?: origins.find { it.chatBotId == chatBotId }
    }

    /** The lookup for chat rows, which carry the bot id as text; a non-number finds nothing. */
    @JvmStatic
    fun findOrigin(channelUrl: String?, chatBotId: String?) = findOrigin(channelUrl, chatBotId?.toIntOrNull())

    @JvmStatic
    infix fun findOriginOf(chatBotId: Int?): ChatBot.BasicChatBot? {
        // With a null URL only origins are searched. A CustomBot result is unwrapped to its
        // origin, and the cast throws ClassCastException for any other non-basic type.
        val found = findOrigin(null, chatBotId) ?: return null
        return when (found) {
            is CustomBot -> found.origin
            else -> found as ChatBot.BasicChatBot
        }
    }


    // Other names the callers use for the same lookups and sets.
    val customBots: Set<CustomBot> get() = profiles
    val profilesView: Set<CustomBot> get() = profiles
    val originsView: Set<ChatBot> get() = origins
    /**
     * avatars is the same ArrayList instance as groups, so additions through either name appear in
     * both.
     */
    @JvmField val avatars: ArrayList<Avatar> = groups
    val cachedGroups: ArrayList<Avatar> get() = groups

    fun findOrigin(mateId: Int?) = findOrigin(null, mateId)

    fun findMate(channelUrl: String?, chatBotId: Int?) = findOrigin(channelUrl, chatBotId)

    fun findChatBot(channelUrl: String?, chatBotId: Int?) = findOrigin(channelUrl, chatBotId)

    fun findChatBot(chatBotId: Int?) = findOrigin(null, chatBotId)

    /**
     * Despite sharing a name with findGroup(id), this two-argument form searches bots through
     * findOrigin, not avatar groups.
     */
    fun findGroup(channelUrl: String?, chatBotId: Int?) = findOrigin(channelUrl, chatBotId)

    /**
     * This operator lets callers write ProfileCache[channelUrl, chatBotId] for the same lookup.
     */
    operator fun get(channelUrl: String?, chatBotId: Int?) = findOrigin(channelUrl, chatBotId)

    infix fun findCategory(id: Int?) = findItem(id)

    infix fun findAvatar(id: Int?) = findGroup(id)

    fun find(channelUrl: String?, chatBotId: Int?) = findOrigin(channelUrl, chatBotId)
}
