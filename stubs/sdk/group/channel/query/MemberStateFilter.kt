// Stand-in for the chat SDK's member-state filter of channel lists (not in the copy).
package group.channel.query

enum class MemberStateFilter(val value: String) {
    ALL("all"),
    JOINED("joined_only"),
    INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"),
    INVITED_BY_NON_FRIEND("invited_by_non_friend");

    companion object {
        fun fromValue(value: String?): MemberStateFilter = entries.firstOrNull { it.value == value } ?: ALL
    }
}
