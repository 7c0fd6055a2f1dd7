/*
 * Pages through the current user's group channels from the server, and filters single channels in
 * memory by the same criteria. The constructor copies the list parameters into fields.
 * nextBlocking builds a request from them plus the current page token, saves the returned token
 * and hasNext, stamps each channel JSON with the response timestamp and passes the list to the
 * local cache manager, which returns GroupChannel objects. matches runs the filters locally on one
 * channel. The companion CONVERTER saves and restores token, hasNext and the parameters as JSON,
 * so paging can resume from a saved state; calls must run in sequence because each reads the token
 * the previous one wrote.
 */
package group.channel.query

import app.util.JsonSerializer
import app.channel.query.MyGroupChannelsRequest
import app.channel2.LocalCacheManager
import app.logging.Logger
import app.params.ChannelListQuery
import app.room.member.MemberState
import channel.ChannelNotificationFilter
import channel.ConversationType
import channel.GroupChannel
import channel.HiddenState
import client.cache.ClientContext
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import app.util.addIfNonNull
import com.sendbird.android.SendbirdChat
import responses.ApiResult

/**
 * context supplies the request queue and the current user for each request; channelManager turns
 * the raw channel JSON of a page into GroupChannel objects; listParams is the source of every
 * filter and is also read directly by nextBlocking, matches and the serializer.
 */
class GroupChannelListQuery(private val context: ClientContext, private val channelManager: LocalCacheManager, private val listParams: ChannelListQuery) {
    /**
     * Empty before the first page. Only nextBlocking and fromJson write it, and the value it holds
     * is sent as the token of the next request.
     */
    var nextToken: String = ""
        private set

    /**
     * Starts true and turns false once a response carries no usable "next" token; nextBlocking
     * never sets it back to true, though fromJson can restore either value.
     */
    var hasNext: Boolean = true
        private set


    /**
     * Each of these fields is read from listParams once, at construction; searchFields and
     * metadataValues are copied with toList, while the other list-typed parameters keep the
     * reference listParams returned.
     */
    val limit = listParams.limit
    val includeEmpty = listParams.includeEmpty
    val includeFrozen = listParams.includeFrozen
    private val includeMetadata = listParams.includeMetadata
    val order = listParams.order
    private val metaDataOrderKey = listParams.metaDataOrderKey
    private val queryType = listParams.queryType
    private val searchQuery = listParams.searchQuery
    private val searchFields = listParams.searchFields?.toList()
    private val customTypeStartsWith = listParams.customTypeStartsWith
    private val channelUrls = listParams.channelUrls
    private val nameContains = listParams.nameContains
    val customTypes = listParams.customTypes
    val superChannelFilter = listParams.superChannelFilter
    private val publicChannelFilter = listParams.publicChannelFilter
    private val unreadFilter = listParams.unreadChannelFilter
    private val hiddenFilter = listParams.hiddenChannelFilter
    private val memberState = listParams.myMemberStateFilter
    private val metadataKey = listParams.metadataKey
    private val metadataValues = listParams.metadataValues?.toList()
    private val metadataValueStartsWith = listParams.metadataValueStartsWith

    /**
     * Of the five member-filter fields below, at most the one that belongs to
     * listParams.filterMode is non-null. The nickname variants join userIds into one
     * comma-separated string, so ["ann", "bo"] becomes "ann,bo", and matches compares each member
     * nickname against that whole string.
     */
    private val nicknameContainsFilter = if (listParams.filterMode == MemberFilter.MEMBERS_NICKNAME_CONTAINS) {
        listParams.userIds?.joinToString(",")
    } else null

    private val nicknameStartsWithFilter = if (listParams.filterMode == MemberFilter.MEMBERS_NICKNAME_STARTS_WITH) {
        listParams.userIds?.joinToString(",")
    } else null

    private val nicknameExactFilter = if (listParams.filterMode == MemberFilter.MEMBERS_NICKNAME_EXACT_MATCH) {
        listParams.userIds?.joinToString(",")
    } else null

    /**
     * The two id variants keep the ids as a list copy so matches can test membership per id.
     */
    private val userIdsIncludeFilter = if (listParams.filterMode == MemberFilter.MEMBERS_ID_INCLUDE_IN) {
        listParams.userIds?.toList()
    } else null

    private val userIdsExactFilter = if (listParams.filterMode == MemberFilter.MEMBERS_ID_EXACTLY_IN) {
        listParams.userIds?.toList()
    } else null

    /**
     * Each value string is what the serializer writes as "filter_mode".
     */
    enum class MemberFilter(val value: String) {
        ALL("all"),
        MEMBERS_ID_INCLUDE_IN("members_include_in"),
        MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
        MEMBERS_NICKNAME_EXACT_MATCH("members_nickname");

        companion object {
            /**
             * Compares the stored values without regard to case, so "MEMBERS_NICKNAME" resolves to
             * MEMBERS_NICKNAME_EXACT_MATCH; a null or unknown string falls back to ALL.
             */
            fun fromValue(type: String?): MemberFilter {
                for (e in MemberFilter.values()) {
                    if (e.value.equals(type, ignoreCase = true)) return e
                }
                return ALL
            }
        }
    }

    /**
     * Blocks the calling thread until the server answers. flushIfError is passed to the request as
     * its cacheable flag, and an API error is rethrown to the caller as it was received.
     */
    @Throws(Exception::class)
    fun nextBlocking(flushIfError: Boolean): ArrayList<GroupChannel> {
        Logger.debug(">> GroupChannelListQuery::nextBlocking()")

        // Mirrors the copied fields, except that filterMode and userIds are read straight from
        // listParams rather than from the per-mode filter fields.
        val apiRequest = MyGroupChannelsRequest(
                token = nextToken,
                limit = limit,
                showEmpty = includeEmpty,
                showFrozen = includeFrozen,
                order = order.value,
                metadataOrderKey = metaDataOrderKey,
                mode = listParams.filterMode,
                userIds = listParams.userIds,
                queryType = queryType,
                searchQuery = searchQuery,
                searchFields = searchFields?.toList(),
                customTypeStartsWith = customTypeStartsWith,
                memberState = memberState.value,
                customTypes = customTypes?.toList(),
                nameContains = nameContains,
                channelUrls = channelUrls?.toList(),
                showMetadata = includeMetadata,
                superChannelFilter = superChannelFilter,
                publicChannelFilter = publicChannelFilter,
                unreadChannelFilter = unreadFilter,
                hiddenChannelFilter = hiddenFilter,
                metadataKey = metadataKey,
                metadataValues = metadataValues?.toList(),
                metadataValueStartsWith = metadataValueStartsWith,
                user = context.currentUser,
                cacheable = flushIfError
        )

        // send returns a future; get blocks until the queue delivers an ApiResult.
        val apiFuture = context.requestQueue.send(apiRequest, null)

        val apiResult: ApiResult<JsonObject> = apiFuture.get()

        val channelList: ArrayList<GroupChannel>

        channelList = when (apiResult) {
            is ApiResult.ApiSuccess -> {
                val result = apiResult.value
                // A missing "next", a JSON null or a value that cannot be read as a string all end
                // up as the empty token.
                val token: String = result?.let {
                    if (it.has("next")) {
                        try {
                            when (val element = it.get("next")) {
                                is JsonPrimitive -> try {
                                    element.asString
                                } catch (e: Exception) {
                                    Logger.debug("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                    null
                                }
                                is JsonObject, is JsonArray -> element as String
                                else -> null
                            }
                        } catch (e: Exception) {
                            Logger.debugException(e)
                            null
                        }
                    } else null
                } ?: ""
                // An empty token marks the last page. nextToken is still overwritten with it, so
                // another call would send the same empty token that the first call sent.
                if (token.isEmpty()) {
                    hasNext = false //마지막
                }
                nextToken = token
                // The response timestamp is read as a Long, and becomes null when it is absent or
                // cannot be parsed.
                val ts: Long? = if (result.has("ts")) {
                    try {
                        when (val element = result.get("ts")) {
                            is JsonPrimitive -> try {
                                element.asLong
                            } catch (e: Exception) {
                                Logger.debug("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + element)
                                null
                            }
                            is JsonObject, is JsonArray -> element as Long
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                        null
                    }
                } else null

                // A missing or unreadable "channels" entry gives an empty list. Entries that are
                // not objects are dropped; JSON nulls are dropped without a log line.
                val channels = (if (result.has("channels")) {
                    try {
                        when (val element = result.get("channels")) {
                            is JsonPrimitive -> try {
                                element.asJsonArray
                            } catch (e: Exception) {
                                Logger.debug("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                                null
                            }
                            is JsonObject -> element as JsonArray
                            is JsonArray -> element
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                        null
                    }
                } else null)?.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger.debug("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + it)
                        }
                        null
                    }
                } ?: listOf()

                // Mutates each channel object in place, so the cache manager receives every
                // channel with the response's ts attached.
                channels.forEach {
                    it.addIfNonNull("ts", ts)
                }

                // The GROUP type and the false flag go to the cache manager; the list it returns
                // is cast and becomes the page result.
                val channelQueryResult = channelManager.onChannelListReceived<GroupChannel>(ConversationType.GROUP, channels, false)

                channelQueryResult as ArrayList<GroupChannel>
            }
            is ApiResult.ApiError -> {
                // nextToken and hasNext are left untouched on error, so a retry requests the same
                // page again.
                throw apiResult.error
            }
        }

        return channelList
    }

    /**
     * 필터링을 서버대신에 메모리에서 수행한다.
     *
     * @return true when the channel is matched
     */
    fun matches(channel: GroupChannel): Boolean {
        // Filters run in a fixed order; the first one that fails logs the reason and returns
        // false, and true is returned only when all pass. A channel counts as empty when
        // lastMessage is null.
        if (!includeEmpty && channel.lastMessage == null) {
            Logger.debug("++ Channel's empty state doesn't match")
            return false
        }

        if (!includeFrozen && channel.isFrozen) {
            Logger.debug("++ Channel's frozen state doesn't match")
            return false
        }

        // Only SUPER_CHANNEL_ONLY, NONSUPER_CHANNEL_ONLY and BROADCAST_CHANNEL_ONLY reject
        // anything; any other filter value lets every channel through here.
        if (superChannelFilter == ChannelNotificationFilter.SUPER_CHANNEL_ONLY && !channel.isSuper) {
            Logger.debug("++ super channel filter isn't match. filter =" + superChannelFilter + ", current is NOT super channel")
            return false
        }

        if (superChannelFilter == ChannelNotificationFilter.NONSUPER_CHANNEL_ONLY && channel.isSuper) {
            Logger.debug("++ super channel filter isn't match. filter =" + superChannelFilter + ", current is a super channel")
            return false
        }

        if (superChannelFilter == ChannelNotificationFilter.BROADCAST_CHANNEL_ONLY && !channel.isBroadcast) {
            Logger.debug("++ super channel filter isn't match. filter =" + superChannelFilter + ", current is NOT broadcast channel")
            return false
        }

        if (publicChannelFilter == PublicChannelFilter.PUBLIC && !channel.isPublic) {
            Logger.debug("++ public channel filter isn't match. filter =" + publicChannelFilter + ", current is NOT a public channel")
            return false
        }

        if (publicChannelFilter == PublicChannelFilter.PRIVATE && channel.isPublic) {
            Logger.debug("++ public channel filter isn't match. filter =" + publicChannelFilter + ", current is a public channel")
            return false
        }

        // Runs independently of every filter: a public channel whose member state is NONE is
        // always rejected.
        if (channel.isPublic && channel.myMemberState == MemberState.NONE) {
            Logger.debug("++ not a member of the public channel. channel is public, but my member state=${channel.myMemberState}")
            return false
        }

        // Passes when any listed URL is a case-sensitive substring of channel.url, e.g. "abc"
        // matches "group_abc_1". An empty list rejects every channel because find returns null.
        channelUrls?.toList()?.let { urls ->
            urls.find { channel.url.contains(it, ignoreCase = false) } ?: run {
                Logger.debug("++ channel urls filter isn't match. ")
                return false
            }
        }

        // A channel with a null customType fails whenever a prefix is set; the comparison is
        // case-sensitive.
        customTypeStartsWith?.let { startsWith ->
            if (channel.customType?.startsWith(startsWith, ignoreCase = false) != true) {
                Logger.debug("++ custom type startsWith filter isn't match. ")
                return false
            }
        }

        // Requires an exact customType match with one list entry; an empty list rejects every
        // channel.
        customTypes?.toList()?.let { customTypes ->
            customTypes.find { it == channel.customType } ?: run {
                Logger.debug("++ custom types filter isn't match. ")
                return false
            }
        }

        // The member ids are computed once and used by the id-based member filters below.
        val userIds = channel.members.map { it.userId }

        when (listParams.filterMode) {
            // With ids [a, b] and members [a, c], AND fails because b is missing, while OR passes
            // on a. AND skips an empty list, but OR rejects the channel when the list is empty and
            // non-null, since find then returns null.
            MemberFilter.MEMBERS_ID_INCLUDE_IN -> when (queryType) {
                QueryType.AND -> {
                    if (userIdsIncludeFilter?.isNotEmpty() == true) {// 빈리스트면 무시
                        userIdsIncludeFilter.find { !userIds.contains(it) }?.let { // 없으면
                            Logger.debug("++ user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =$userIdsIncludeFilter")
                            return false
                        }
                    }
                }
                QueryType.OR -> {
                    if (userIdsIncludeFilter != null) {
                        userIdsIncludeFilter.find { contain -> userIds.find { user -> user == contain } != null }
                                ?: run {
                            Logger.debug("++ user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =$userIdsIncludeFilter")
                            return false
                        }
                    }
                }
            }

            // Compares sorted lists, so order does not matter but duplicates do: [a, a] does not
            // equal [a].
            MemberFilter.MEMBERS_ID_EXACTLY_IN -> {
                userIdsExactFilter?.run {
                    if (sorted() != userIds.sorted()) {
                        Logger.debug("++ user ids exact filter isn't match. ")
                        return false
                    }
                }

            }

            // The three nickname filters pass when at least one member nickname matches the joined
            // filter string, ignoring case.
            MemberFilter.MEMBERS_NICKNAME_CONTAINS -> {
                nicknameContainsFilter?.let { filter ->
                    channel.members.map { it.nickname }.find { it.contains(filter, ignoreCase = true) } ?: run {
                        Logger.debug("++ nickname contains filter isn't match. ")
                        return false
                    }
                }
            }

            MemberFilter.MEMBERS_NICKNAME_STARTS_WITH -> {
                nicknameStartsWithFilter?.let { filter ->
                    channel.members.map { it.nickname }.find { it.startsWith(filter, ignoreCase = true) } ?: run {
                        Logger.debug("++ nickname starts with filter isn't match. ")
                        return false
                    }
                }
            }

            MemberFilter.MEMBERS_NICKNAME_EXACT_MATCH -> {
                nicknameExactFilter?.let { filter ->
                    channel.members.map { it.nickname }.find { it.equals(filter, ignoreCase = true) } ?: run {
                        Logger.debug("++ nickname exact match filter isn't match. ")
                        return false
                    }
                }
            }

            else -> {
            }
        }

        // The channel name must contain the term, ignoring case.
        nameContains?.let { name ->
            if (!channel.name.contains(name, ignoreCase = true)) {
                Logger.debug("++ channel name contains filter isn't match. ")
                return false
            }
        }

        val memberState = channel.myMemberState

        // Delegates to MemberState.matches with the configured filter state.
        if (!memberState.matches(this.memberState)) {
            Logger.debug("++ member state filter isn't match. memberState=$memberState, memberStateFilter=${this.memberState}")
            return false
        }

        // Runs only when a key is set. metadataValues wins over metadataValueStartsWith, and a
        // channel with no cached value under the key fails either test; a key with neither set
        // passes.
        metadataKey?.let { key ->
            val metaDataValue = channel.cachedMetaData[key]
            if (metadataValues != null) {
                if (metaDataValue == null || !metadataValues.contains(metaDataValue)) {
                    Logger.debug("++ channel metadata values doesn't match. metadataKey=$key, metadataValues=$metadataValues, channel metadataValue=$metaDataValue")
                    return false
                }
            } else if (metadataValueStartsWith != null) {
                if (metaDataValue == null || !metaDataValue.startsWith(metadataValueStartsWith, ignoreCase = false)) {
                    Logger.debug("++ channel metadata value startWith doesn't match. metadataKey=$key, metadataValueStartsWith=$metadataValueStartsWith, channel metadataValue=$metaDataValue")
                    return false
                }
            }
        }

        // HIDDEN and UNHIDDEN look only at isHidden. The two auto-unhide modes also need the
        // matching hiddenState, so a channel that is hidden under the other state fails. Any other
        // value passes.
        when (hiddenFilter) {
            HiddenChannelFilter.HIDDEN -> {
                if (!channel.isHidden) {
                    Logger.debug("++ hidden channel filter doesn't match. filter=" + hiddenFilter + ", current is NOT a hidden channel")
                    return false
                }
            }
            HiddenChannelFilter.UNHIDDEN -> {
                if (channel.isHidden) {
                    Logger.debug("++ hidden channel filter doesn't match. filter=" + hiddenFilter + ", current is a hidden channel")
                    return false
                }
            }
            HiddenChannelFilter.HIDDEN_ALLOW_AUTO_UNHIDE -> {
                if (!channel.isHidden || channel.hiddenState != HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE) {
                    Logger.debug("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }
            HiddenChannelFilter.HIDDEN_PREVENT_AUTO_UNHIDE -> {
                if (!channel.isHidden || channel.hiddenState != HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE) {
                    Logger.debug("++ hidden channel filter doesn't match. filter=$hiddenFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
                    return false
                }
            }
            else -> {
            }
        }
        // Every listed field must match, not just one of them. Both the field list and the term
        // must be non-null, and an empty field list passes.
        val field = searchFields
        val term = searchQuery
        if (field != null && term != null) {
            field.forEach {
                when (it) {
                    SearchField.CHANNEL_NAME -> {
                        if (!channel.name.contains(term, ignoreCase = true)) {
                            Logger.debug("++ search filter doesn't match. searchField = $it, query = $term, channel name = ${channel.name}")
                            return false
                        }
                    }
                    SearchField.MEMBER_NICKNAME -> {
                        (channel.members.find { member ->
                            run {
                                member.nickname.contains(term, ignoreCase = true)
                            }
                        } ?: run {
                            Logger.debug("++ search filter doesn't match. searchField = $it, query = $term and member doesn't exist")
                            return false
                        })
                    }
                }
            }

        }

        // UNREAD_MESSAGE passes only channels with a positive unread count; any other filter value
        // passes all channels.
        if (unreadFilter == UnreadChannelFilter.UNREAD_MESSAGE && channel.unreadMessageCount <= 0) {
            Logger.debug("++ unread channel filter doesn't match. filter = $unreadFilter, unreadMessageCount = ${channel.unreadMessageCount}")
            return false
        }

        return true
    }

    companion object {

        const val DEFAULT_FLAGS = 0

        /**
         * toJson writes token, has_next and a nested "params" object; fromJson reverses this to
         * build a query that resumes paging where the saved one stopped.
         */
        @JvmStatic
        val CONVERTER = object : JsonSerializer<GroupChannelListQuery>() {
            override fun toJson(instance: GroupChannelListQuery): JsonObject {
                return JsonObject().also { json ->
                    json.addProperty("token", instance.nextToken)
                    json.addProperty("has_next", instance.hasNext)

                    val params = instance.listParams
                    val paramsJson = JsonObject()

                    // Params are taken from instance.listParams rather than from the copied
                    // fields, so the saved JSON reflects the current state of the parameters
                    // object.
                    paramsJson.addProperty("limit", params.limit)
                    paramsJson.addProperty("include_empty", params.includeEmpty)
                    paramsJson.addProperty("include_frozen", params.includeFrozen)
                    paramsJson.addProperty("include_metadata", params.includeMetadata)
                    paramsJson.addProperty("order", params.order.value)
                    paramsJson.addIfNonNull("meta_data_order_key", params.metaDataOrderKey)
                    paramsJson.addProperty("filter_mode", params.filterMode.value)
                    paramsJson.addProperty("query_type", params.queryType.value)
                    paramsJson.addIfNonNull("filter", params.userIds)
                    paramsJson.addIfNonNull("search_query", params.searchQuery)
                    paramsJson.addIfNonNull("search_fields", params.searchFields?.toList()?.map { it.value })
                    paramsJson.addIfNonNull("custom_type_starts_with", params.customTypeStartsWith)
                    paramsJson.addProperty("member_state", params.myMemberStateFilter.value)
                    paramsJson.addIfNonNull("channel_urls", params.channelUrls)
                    paramsJson.addIfNonNull("name_contains", params.nameContains)
                    paramsJson.addIfNonNull("custom_types", params.customTypes)
                    paramsJson.addProperty("super_channel_filter", params.superChannelFilter.value)
                    paramsJson.addProperty("public_channel_filter", params.publicChannelFilter.value)
                    paramsJson.addProperty("unread_channel_filter", params.unreadChannelFilter.value)
                    paramsJson.addProperty("hidden_channel_filter", params.hiddenChannelFilter.value)
                    // A key with a non-empty metadataValues list writes the key and values, then
                    // leaves the block early. This gives values the same priority over the prefix
                    // that matches uses.
                    params.metadataKey?.let { key ->
                        params.metadataValues?.toList()?.takeIf { it.isNotEmpty() }?.let { values ->
                            paramsJson.addProperty("metadata_key", key)
                            paramsJson.addIfNonNull("metadata_values", values)
                            json.add("params", paramsJson)
                            // The early return skips the final json.add below, so "params" is
                            // added only once.
                            return@also
                        }
                    }

                    params.metadataKey?.let {// 위에서 metadataKey != null && !isEmpty(metadataValues) 이면 내려오지 않음.
                        params.metadataValueStartsWith?.takeIf { startsWith -> startsWith.isNotEmpty() }?.let { startsWith ->
                            paramsJson.addProperty("metadata_value_startswith", startsWith)
                            paramsJson.addProperty("metadata_key", it)
                        }
                    }
                    json.add("params", paramsJson)
                }.asJsonObject
            }

            override fun fromJson(json: JsonObject): GroupChannelListQuery {
                // The context and the cache manager come from getInstance with false and with
                // true; the !! throws when no instance is returned. A "params" object is parsed
                // when it is present; otherwise the whole json is handed to the parser.
                val instance = GroupChannelListQuery(SendbirdChat.getInstance(false)!!.context, SendbirdChat.getInstance(true)!!.localCacheManager,
                        ChannelListQuery.Parser.parse((if (json.has("params")) {
                            try {
                                when (val element = json.get("params")) {
                                    is JsonPrimitive -> try {
                                        element.asJsonObject
                                    } catch (e: Exception) {
                                        Logger.debug("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + element)
                                        null
                                    }
                                    is JsonObject -> element
                                    is JsonArray -> element as JsonObject
                                    else -> null
                                }
                            } catch (e: Exception) {
                                Logger.debugException(e)
                                null
                            }
                        } else null) ?: json))

                // A missing or unreadable token restores as empty, which matches the state of a
                // fresh query.
                instance.nextToken = (if (json.has("token")) {
                    try {
                        when (val element = json.get("token")) {
                            is JsonPrimitive -> try {
                                element.asString
                            } catch (e: Exception) {
                                Logger.debug("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                null
                            }
                            is JsonObject, is JsonArray -> element as String
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                        null
                    }
                } else null) ?: ""
                // A missing or unreadable has_next defaults to true, so the restored query behaves
                // as if more pages remain.
                instance.hasNext = (if (json.has("has_next")) {
                    try {
                        when (val element = json.get("has_next")) {
                            is JsonPrimitive -> try {
                                element.asBoolean
                            } catch (e: Exception) {
                                Logger.debug("Json parse expected : " + Boolean::class.javaObjectType.simpleName + ", actual: " + element)
                                null
                            }
                            is JsonObject, is JsonArray -> element as Boolean
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.debugException(e)
                        null
                    }
                } else null) ?: true
                return instance
            }
        }
    }
}
