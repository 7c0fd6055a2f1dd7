// Stand-in for the chat SDK's local cache schema (not in the copy): the columns of the channel table that
// ChannelStore creates.
package database

object DbSchema {
    val CHANNEL_COLUMNS = arrayOf(
        "channel_url", "created_at", "has_last_message", "is_frozen", "is_super", "is_broadcast", "is_exclusive",
        "is_public", "custom_type", "member_count", "member_state", "channel_name", "last_message_ts",
        "synced_range_oldest", "synced_range_latest", "synced_range_prev_done", "serialized_data",
    )
}
