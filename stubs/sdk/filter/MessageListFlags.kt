// Stand-in for the chat SDK's message payload filter (not in the copy): which optional parts of each message
// a message list asks the server for (the query keys with_sorted_meta_array, include_reactions,
// include_thread_info, include_parent_message_info).
package filter

data class MessageListFlags(
    var withSortedMetaArray: Boolean = false,
    var includeReactions: Boolean = false,
    var includeThreadInfo: Boolean = false,
    var includeParentMessageInfo: Boolean = false,
) {
    companion object {
        /** A copy of the filter, so later changes to it do not reach the holder. */
        @JvmStatic
        fun of(filter: MessageListFlags): MessageListFlags = filter.copy()
    }
}
