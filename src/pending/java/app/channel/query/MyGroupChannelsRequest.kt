package app.channel.query

import network.ClientProfile
import app.room.member.User2
import app.util.AppUtils
import channel.ChannelNotificationFilter
import network.ApiEndpoint
import group.channel.query.GroupChannelListQuery
import group.channel.query.HiddenChannelFilter
import group.channel.query.PublicChannelFilter
import group.channel.query.QueryType
import group.channel.query.SearchField
import group.channel.query.UnreadChannelFilter
import requests.ApiRequest
import responses.UrlUtils

/**
 * Fetches the user's group channels. List-valued filters go out through getListParams and single
 * values through getParams.
 */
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
    override val user: User2?,
    val cacheable: Boolean
) : ApiRequest {

    //region init
    override val cachePolicy: ClientProfile = ClientProfile.DEFAULT
    /**
     * The user id is URL-encoded into the endpoint path, and encode receives null when user is
     * null.
     */
    override val url = String.format(
        ApiEndpoint.USERS_USERID_MYGROUPCHANNELS.publicUrl(),
        UrlUtils.encode(user?.userId)
    )
    private val order = order
    private val metadataOrderKey = metadataOrderKey
    //endregion

    //region ApiRequest methods

    override fun getListParams(): Map<String, Collection<String>> {
        // LinkedHashMap keeps parameters in insertion order.
        val params: MutableMap<String, Collection<String>> = LinkedHashMap()
        // Member id filters are sent under the mode's own parameter name. This happens only for
        // modes other than ALL, and only when ids are given.
        if (mode !== GroupChannelListQuery.MemberFilter.ALL) {
            if (!userIds.isNullOrEmpty()) {
                params[mode.value] = userIds
            }
        }
        if (!channelUrls.isNullOrEmpty()) {
            params["channel_urls"] = channelUrls
        }

        if (!customTypes.isNullOrEmpty()) {
            params["custom_types"] = customTypes
        }

        // Metadata values are sent only together with metadataKey; without a key they are dropped.
        // metadata_value_startswith below follows the same rule.
        if (metadataKey != null && !metadataValues.isNullOrEmpty()) {
            params["metadata_values"] = metadataValues
        }

        return params
    }

    override fun isCacheable() : Boolean{
        return cacheable
    }

    override fun allowsRetry(): Boolean {
        return true
    }

    override fun isAuthenticated(): Boolean {
        return true
    }

    override fun getHeaders(): Map<String, String> {
        return emptyMap()
    }

    override fun isCacheEnabled(): Boolean {
        return true
    }

    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = java.util.LinkedHashMap()
        params["token"] = token
        params["limit"] = limit.toString()
        // Read receipts, delivery receipts and members are always requested, and distinct_mode is
        // always "all", whatever the query settings are.
        params["show_read_receipt"] = "true"
        params["show_delivery_receipt"] = "true"
        params["show_member"] = "true"
        params["show_empty"] = showEmpty.toString()
        params["show_frozen"] = showFrozen.toString()
        params["show_metadata"] = showMetadata.toString()
        params["distinct_mode"] = "all"
        params["order"] = order

        // metadata_order_key is sent only for the metadata_value_alphabetical order and is ignored
        // for any other order.
        if (order == "metadata_value_alphabetical") {
            AppUtils.putIfNotNull(params, "metadata_order_key", metadataOrderKey)
        }
        AppUtils.putIfNotNull(params, "custom_type_startswith", customTypeStartsWith)

        params["member_state_filter"] = memberState
        AppUtils.putIfNotNull(params, "name_contains", nameContains)

        // query_type is sent only for MEMBERS_ID_INCLUDE_IN; other modes omit it.
        if (mode === GroupChannelListQuery.MemberFilter.MEMBERS_ID_INCLUDE_IN) {
            params["query_type"] = when (queryType) {
                QueryType.AND -> "AND"
                QueryType.OR -> "OR"
            }
        }
        AppUtils.putIfNotNull(params, "search_query", searchQuery)
        // Fields are written in a fixed order whatever the input order. For example, both fields
        // give "channel_name,member_nickname". A list with neither field sends no search_fields.
        if (searchFields != null) {
            val tmp = ArrayList<String>()
            if (searchFields.contains(SearchField.CHANNEL_NAME)) {
                tmp.add("channel_name")
            }
            if (searchFields.contains(SearchField.MEMBER_NICKNAME)) {
                tmp.add("member_nickname")
            }
            AppUtils.putIfEnabled(
                params,
                "search_fields",
                tmp.joinToString(",")
            ) { tmp.isNotEmpty() }
        }

        // Any filter whose value is null is left out of the request.
        AppUtils.putIfNotNull(params, "super_mode", superChannelFilter.value)
        AppUtils.putIfNotNull(params, "public_mode", publicChannelFilter.value)
        AppUtils.putIfNotNull(params, "unread_filter", unreadChannelFilter.value)
        AppUtils.putIfNotNull(params, "hidden_mode", hiddenChannelFilter.value)
        AppUtils.putIfNotNull(params, "metadata_key", metadataKey)
        if (metadataKey != null) {
            metadataValueStartsWith?.let {
                // An empty prefix is treated the same as null and is not sent.
                if (it.isNotEmpty()) {
                    params["metadata_value_startswith"] = it
                }
            }
        }
        return params
    }
    //endregion
}
