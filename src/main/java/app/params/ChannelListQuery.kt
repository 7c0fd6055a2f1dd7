/*
 * Builds a channel list query from a JSON request object and makes independent duplicates of it.
 * Parser.parse reads each key through read, which looks at the JSON kind of the value and passes
 * primitives to convert for typed coercion, while string arrays go through
 * stringsAndRemoveNonStringElements. A key that is missing, JSON null or of the wrong kind reads
 * as null, so the parsed value falls back to the same defaults the constructor declares.
 * Properties outside the constructor are set afterwards in an also block, and copy follows the
 * same pattern while rebuilding every list.
 */
package app.params

import app.logging.Logger
import channel.ChannelNotificationFilter
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import group.channel.query.ChannelOrder
import group.channel.query.GroupChannelListQuery
import group.channel.query.HiddenChannelFilter
import group.channel.query.MemberStateFilter
import group.channel.query.PublicChannelFilter
import group.channel.query.QueryType
import group.channel.query.SearchField
import group.channel.query.UnreadChannelFilter
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Holds the ordering, filter and paging settings of one channel list request; parse and copy both
 * pass constructor arguments by position, so they rely on this parameter order.
 */
class ChannelListQuery @JvmOverloads constructor(
    var order: ChannelOrder = ChannelOrder.LATEST_LAST_MESSAGE,
    var includeEmpty: Boolean = false,
    var includeFrozen: Boolean = true,
    var includeMetadata: Boolean = true,

    var superChannelFilter: ChannelNotificationFilter = ChannelNotificationFilter.ALL,
    var publicChannelFilter: PublicChannelFilter = PublicChannelFilter.ALL,
    var unreadChannelFilter: UnreadChannelFilter = UnreadChannelFilter.ALL,
    var hiddenChannelFilter: HiddenChannelFilter = HiddenChannelFilter.UNHIDDEN,

    var myMemberStateFilter: MemberStateFilter = MemberStateFilter.ALL,

    var metaDataOrderKey: String? = null,

    var customTypeStartsWith: String? = null,
    var channelUrls: MutableList<String>? = null,
    var nameContains: String? = null,
    var customTypes: MutableList<String>? = null,

    var limit: Int = 20
) {
    /**
     * Not a constructor parameter, so parse and copy both assign it after construction.
     */
    var userIds: MutableList<String>? = null
    var searchQuery: String? = null
        private set
    var searchFields: List<SearchField>? = null
        /**
         * The setter stores its own mutable copy, so later changes to the list passed in do not
         * reach this query.
         */
        private set(value) {
            field = value?.toMutableList()
        }
    var metadataKey: String? = null
        private set
    var metadataValues: List<String>? = null
        private set(value) {
            field = value?.toMutableList()
        }
    var metadataValueStartsWith: String? = null
        private set
    var filterMode: GroupChannelListQuery.MemberFilter = GroupChannelListQuery.MemberFilter.ALL
    var queryType: QueryType = QueryType.AND
        private set

    object Parser {
        fun parse(r: JsonObject): ChannelListQuery {
            // A wrong type falls back to the default, e.g. {"limit":"abc"} fails Int conversion
            // inside convert, is logged and gives 20.
            val limit = r.read<Int>("limit") ?: 20
            val includeEmpty = r.read<Boolean>("include_empty") ?: false
            val includeFrozen = r.read<Boolean>("include_frozen") ?: true
            val includeMetadata = r.read<Boolean>("include_metadata") ?: true
            val order = ChannelOrder.fromValue(r.read<String>("order"))
            val metaDataOrderKey = r.read<String>("meta_data_order_key")

            val memberFilterMode = GroupChannelListQuery.MemberFilter.fromValue(r.read<String>("filter_mode"))
            val queryType = QueryType.fromValue(r.read<String>("query_type"))
            // A "filter" array such as ["u1", 7, null] becomes ["u1", "7"]: the number is kept in
            // its string form and the JSON null is dropped without a log entry.
            val userIds = r.read<JsonArray>("filter")?.stringsAndRemoveNonStringElements()
            val customTypeStartsWith = r.read<String>("custom_type_starts_with")
            val memberStateFilter = MemberStateFilter.fromValue(r.read<String>("member_state"))
            val channelUrls = r.read<JsonArray>("channel_urls")?.stringsAndRemoveNonStringElements()

            val nameContains = r.read<String>("name_contains")
            val searchQuery = r.read<String>("search_query")
            // An absent key gives an empty list rather than null, and mapNotNull drops each name
            // for which SearchField.fromValue returns null.
            val searchFields = (r.read<JsonArray>("search_fields")?.stringsAndRemoveNonStringElements() ?: emptyList())
                    .mapNotNull { SearchField.fromValue(it) }

            val customTypes = r.read<JsonArray>("custom_types")?.stringsAndRemoveNonStringElements()

            val superChannelFilter = ChannelNotificationFilter.fromValue(r.read("super_channel_filter"))
            val publicChannelFilter = PublicChannelFilter.fromValue(r.read("public_channel_filter"))
            val unreadChannelFilter = UnreadChannelFilter.fromValue(r.read("unread_channel_filter"))
            val hiddenChannelFilter = HiddenChannelFilter.fromValue(r.read("hidden_channel_filter"))

            var metadataKey = r.read<String>("metadata_key")
            var metadataValues: List<String>? = null
            var metadataValueStartsWith: String? = null

            if (metadataKey != null) {
                //  If metadataKey is passed, metadataValues or metadataValueStartsWith must be passed.
                //  If they aren't, we need to nullify metadataKey.
                val values = r.read<JsonArray>("metadata_values")?.stringsAndRemoveNonStringElements()?.toMutableList()
                val valuesStartsWith = r.read<String>("metadata_value_startswith")
                // A list of values takes precedence over a prefix, e.g.
                // {"metadata_key":"k","metadata_values":[],"metadata_value_startswith":"a"} keeps
                // the prefix "a", while {"metadata_key":"k"} alone leaves all three metadata
                // fields null.
                if (!values.isNullOrEmpty()) {
                    metadataValues = values
                } else if (!valuesStartsWith.isNullOrEmpty()) {
                    metadataValueStartsWith = valuesStartsWith
                } else {
                    metadataKey = null
                }
            }

            // Arguments are positional and must match the constructor's order; the parsed member
            // state filter lands in myMemberStateFilter.
            return ChannelListQuery(
                order,
                includeEmpty,
                includeFrozen,
                includeMetadata,

                superChannelFilter,
                publicChannelFilter,
                unreadChannelFilter,
                hiddenChannelFilter,
                memberStateFilter,

                metaDataOrderKey,

                customTypeStartsWith,
                channelUrls,
                nameContains,
                customTypes,
                limit
            ).also {
                // These properties have no constructor parameter, so they are assigned on the
                // built instance; their private setters are reachable here because Parser is
                // nested inside the class.
                it.filterMode = memberFilterMode
                it.userIds = userIds

                it.queryType = queryType

                it.searchQuery = searchQuery
                it.searchFields = searchFields

                it.metadataKey = metadataKey
                it.metadataValues = metadataValues
                it.metadataValueStartsWith = metadataValueStartsWith
            }
        }

        /**
         * Yields null for a missing key or a JSON null value. Primitives are converted by
         * requested type, while objects and arrays go through a reified cast, so asking for a
         * JsonArray where the JSON holds an object throws ClassCastException, which is logged and
         * turned into null.
         */
        private inline fun <reified T> JsonObject.read(key: String): T? {
            return if (has(key)) {
                try {
                    when (get(key)) {
                        is JsonPrimitive -> get(key).convert<T>()
                        is JsonObject -> get(key) as T
                        is JsonArray -> get(key) as T
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.devThrowable(e)
                    null
                }
            } else null
        }

        // Converts the element to the requested type; logs a mismatch unless the element is a JSON null.
        private inline fun <reified T> JsonElement.convert(): T? {
            return try {
                @Suppress("IMPLICIT_CAST_TO_ANY")
                when (T::class) {
                    // Each branch calls the matching Gson accessor, which throws for an
                    // incompatible element, e.g. asInt on the string "x" or asString on a
                    // JsonObject; a type not listed here returns null at once without logging.
                    Byte::class -> asByte
                    Short::class -> asShort
                    Int::class -> asInt
                    Long::class -> asLong
                    Float::class -> asFloat
                    Double::class -> asDouble
                    BigDecimal::class -> asBigDecimal
                    BigInteger::class -> asBigInteger
                    Char::class -> asCharacter
                    String::class -> asString
                    Boolean::class -> asBoolean
                    JsonObject::class -> asJsonObject
                    JsonPrimitive::class -> asJsonPrimitive
                    JsonArray::class -> asJsonArray
                    JsonNull::class -> asJsonNull
                    JsonElement::class -> this
                    else -> return null
                } as T
            } catch (e: Exception) {
                // JSON null elements that reach this point, such as null entries in an array, are
                // dropped quietly, and only other mismatches are logged.
                if (this !is JsonNull) {
                    Logger.devFormatted("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
                }
                null
            }
        }

        /**
         * Converts each element to a string and collects the non-null results in a new ArrayList,
         * so elements whose conversion fails are left out and the source array is not modified.
         */
        private fun JsonArray.stringsAndRemoveNonStringElements(): MutableList<String> {
            return mapNotNullTo(ArrayList()) {
                it.convert<String>()
            }
        }
    }

    /**
     * Returns an independent duplicate: every list is rebuilt with toMutableList, so changing the
     * copy's lists leaves this query's lists untouched, while scalar values are carried over as
     * they are.
     */
    fun copy(): ChannelListQuery {
        return ChannelListQuery(
            order,
            includeEmpty,
            includeFrozen,
            includeMetadata,

            superChannelFilter,
            publicChannelFilter,
            unreadChannelFilter,
            hiddenChannelFilter,
            myMemberStateFilter,

            metaDataOrderKey,

            customTypeStartsWith,
            channelUrls?.toMutableList(),
            nameContains,
            customTypes?.toMutableList(),

            limit
        ).also {
            // These mirror the post-construction assignments in parse, so a property added outside
            // the constructor must also be copied here for the duplicate to match.
            it.filterMode = filterMode
            it.userIds = userIds?.toMutableList()
            it.queryType = queryType
            it.searchQuery = searchQuery
            it.searchFields = searchFields?.toMutableList()?.toMutableList()
            it.metadataKey = metadataKey
            it.metadataValueStartsWith = metadataValueStartsWith
            it.metadataValues = metadataValues?.toMutableList()?.toMutableList()
        }
    }
}
