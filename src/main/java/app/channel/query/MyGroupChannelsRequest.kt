/*
 * Builds the GET request that lists the current user's group channels, turning the many
 * constructor filter options into query values. The URL is filled in once, at construction, from
 * the given user's id. `params` carries the single-valued options and `listParams` the
 * multi-valued ones. Both getters rebuild a fresh insertion-ordered map from the stored fields on
 * every call, so they can be read in any order and any number of times.
 */
package app.channel.query

import network.ClientProfile
import app.room.member.User2
import channel.ChannelNotificationFilter
import network.ApiEndpoint
import group.channel.query.GroupChannelListQuery
import group.channel.query.HiddenChannelFilter
import group.channel.query.PublicChannelFilter
import group.channel.query.QueryType
import group.channel.query.SearchField
import group.channel.query.UnreadChannelFilter
import api.GetRequest
import responses.encode

class MyGroupChannelsRequest(
    private val token: String,
    val limit: Int,
    private val showEmpty: Boolean,
    private val showFrozen: Boolean,
    order: String,
    metadataOrderKey: String?,
    private val mode: GroupChannelListQuery.MemberFilter,
    val userIds: List<String>?,
    private val queryType: QueryType,
    private val searchQuery: String?,
    private val searchFields: List<SearchField>?,
    private val customTypeStartsWith: String?,
    private val memberState: String,
    @JvmField val channelUrls: List<String>?,
    private val nameContains: String?,
    private val customTypes: List<String>?,
    private val showMetadata: Boolean,
    private val superChannelFilter: ChannelNotificationFilter,
    private val publicChannelFilter: PublicChannelFilter,
    private val unreadChannelFilter: UnreadChannelFilter,
    private val hiddenChannelFilter: HiddenChannelFilter,
    @JvmField val metadataKey: String?,
    @JvmField val metadataValues: List<String>?,
    private val metadataValueStartsWith: String?,
    user: User2?,
    val cacheable: Boolean
) : GetRequest {

    //region init
    override val okHttpType: ClientProfile = ClientProfile.DEFAULT
    /**
     * The same user supplies the id that goes into the URL below.
     */
    override val currentUser: User2? = user
    /**
     * The encoded user id fills the endpoint's format template once; the resulting string is what
     * `getUrl` returns.
     */
    private val url = String.format(
        ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        encode(user?.userId)
    )

    override fun getUrl(): String = url
    /**
     * The constructor parameter is not a property, so it is copied here for `params`, which sends
     * it and also tests it for metadata ordering.
     */
    private val order = order
    private val metadataOrderKey = metadataOrderKey
    //endregion

    //region ApiRequest methods

    /** The list filters: the member ids the mode filters by, channel URLs, custom types, metadata values. */
    override val listParams: Map<String, Collection<String>>
        get() {
            // Insertion order keeps the list keys in a stable sequence: member filter, channel
            // URLs, custom types, metadata values.
            val lists = LinkedHashMap<String, Collection<String>>()
            // At most one member key is sent, chosen by mode, and `userIds` holds ids or nicknames
            // to match that key. A null `userIds`, or a mode outside these five, adds no member
            // key. For example, mode MEMBERS_NICKNAME_STARTS_WITH with ["an"] yields
            // members_nickname_startswith = ["an"].
            when (mode) {
                GroupChannelListQuery.MemberFilter.MEMBERS_ID_EXACTLY_IN -> userIds?.let { lists["members_exactly_in"] = it }
                GroupChannelListQuery.MemberFilter.MEMBERS_ID_INCLUDE_IN -> userIds?.let { lists["members_include_in"] = it }
                GroupChannelListQuery.MemberFilter.MEMBERS_NICKNAME_CONTAINS -> userIds?.let { lists["members_nickname_contains"] = it }
                GroupChannelListQuery.MemberFilter.MEMBERS_NICKNAME_STARTS_WITH -> userIds?.let { lists["members_nickname_startswith"] = it }
                GroupChannelListQuery.MemberFilter.MEMBERS_NICKNAME_EXACT_MATCH -> userIds?.let { lists["members_nickname"] = it }
                else -> Unit
            }
            channelUrls?.let { lists["channel_urls"] = it }
            customTypes?.let { lists["custom_types"] = it }
            // Metadata values are sent only together with a key; values given without
            // `metadataKey` are dropped.
            if (metadataKey != null) metadataValues?.let { lists["metadata_values"] = it }
            return lists
        }




    /**
     * This returns the constructor flag, whereas `isCacheEnabled` below returns true for every
     * request.
     */
    fun isCacheable() : Boolean{
        return cacheable
    }

    fun allowsRetry(): Boolean {
        return true
    }

    fun isAuthenticated(): Boolean {
        return true
    }

    override val customHeader: Map<String, String> get() {
        return emptyMap()
    }

    fun isCacheEnabled(): Boolean {
        return true
    }

    override val params: Map<String, String>
        get() {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        // Local helper that skips null values, so unset optional filters are left out; an empty
        // string is still sent.
        fun put(key: String, value: String?) {
            if (value != null) params[key] = value
        }
        params["token"] = token
        params["limit"] = limit.toString()
        // Receipts, members and distinct_mode=all are always requested, whatever the caller chose.
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_member"] = "true"
        params["show_empty"] = showEmpty.toString()
        params["show_frozen"] = showFrozen.toString()
        params["show_metadata"] = showMetadata.toString()
        params["distinct_mode"] = "all"
        params["order"] = order

        // The metadata sort key is sent only for this order. With order "latest_last_message" a
        // set `metadataOrderKey` is ignored.
        if (order == "metadata_value_alphabetical") {
            put("metadata_order_key", metadataOrderKey)
        }
        put("custom_type_startswith", customTypeStartsWith)

        params["member_state_filter"] = memberState
        put("name_contains", nameContains)

        // query_type is sent only in include-in mode; the `when` covers both QueryType values.
        if (mode === GroupChannelListQuery.MemberFilter.MEMBERS_ID_INCLUDE_IN) {
            params["query_type"] = when (queryType) {
                QueryType.AND -> "AND"
                QueryType.OR -> "OR"
            }
        }
        put("search_query", searchQuery)
        // Fields are emitted in a fixed order, whatever the list order, and repeats are sent only
        // once. [MEMBER_NICKNAME, CHANNEL_NAME] gives "channel_name,member_nickname", while an
        // empty list sends no search_fields.
        if (searchFields != null) {
            val tmp = ArrayList<String>()
            if (searchFields.contains(SearchField.CHANNEL_NAME)) {
                tmp.add("channel_name")
            }
            if (searchFields.contains(SearchField.MEMBER_NICKNAME)) {
                tmp.add("member_nickname")
            }
            if (tmp.isNotEmpty()) params["search_fields"] = tmp.joinToString(",")
        }

        // Each filter contributes its `value`, and a null value omits the key.
        put("super_mode", superChannelFilter.value)
        put("public_mode", publicChannelFilter.value)
        put("unread_filter", unreadChannelFilter.value)
        put("hidden_mode", hiddenChannelFilter.value)
        put("metadata_key", metadataKey)
        // Unlike the other string filters, the prefix needs a metadata key and must be non-empty
        // to be sent.
        if (metadataKey != null) {
            metadataValueStartsWith?.let {
                if (it.isNotEmpty()) {
                    params["metadata_value_startswith"] = it
                }
            }
        }
        return params
    }
    //endregion
}
