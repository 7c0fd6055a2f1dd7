// Stand-ins for the chat SDK's channel list query options (not in the copy): order and filters of
// GroupChannelListQuery, each with the value the my_group_channels request sends.
package group.channel.query

enum class ChannelOrder(val value: String) {
    CHRONOLOGICAL("chronological"),
    LATEST_LAST_MESSAGE("latest_last_message"),
    CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical"),
    METADATA_VALUE_ALPHABETICAL("metadata_value_alphabetical");

    companion object {
        fun fromValue(value: String?): ChannelOrder = entries.firstOrNull { it.value == value } ?: LATEST_LAST_MESSAGE
    }
}

enum class QueryType(val value: String) {
    AND("AND"), OR("OR");

    companion object {
        fun fromValue(value: String?): QueryType = entries.firstOrNull { it.value.equals(value, true) } ?: AND
    }
}

enum class SearchField(val value: String) {
    MEMBER_NICKNAME("member_nickname"), CHANNEL_NAME("channel_name");

    companion object {
        fun fromValue(value: String?): SearchField? = entries.firstOrNull { it.value == value }
    }
}

enum class HiddenChannelFilter(val value: String) {
    UNHIDDEN("unhidden_only"), HIDDEN("hidden_only"), HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide"), ALL("all");

    companion object {
        fun fromValue(value: String?): HiddenChannelFilter = entries.firstOrNull { it.value == value } ?: UNHIDDEN
    }
}

enum class PublicChannelFilter(val value: String) {
    ALL("all"), PUBLIC("public"), PRIVATE("private");

    companion object {
        fun fromValue(value: String?): PublicChannelFilter = entries.firstOrNull { it.value == value } ?: ALL
    }
}

enum class UnreadChannelFilter(val value: String) {
    ALL("all"), UNREAD_MESSAGE("unread_message");

    companion object {
        fun fromValue(value: String?): UnreadChannelFilter = entries.firstOrNull { it.value == value } ?: ALL
    }
}
