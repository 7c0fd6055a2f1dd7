// Stand-ins for the chat SDK's query parameter helpers (not in the copy): the payload filter's flags as query
// keys (only those set), a value added only when a condition holds, a value added only when present.
package app.util

import filter.MessageListFlags

fun MutableMap<String, String>.putFilterParams(filter: MessageListFlags) {
    if (filter.withSortedMetaArray) put("with_sorted_meta_array", "true")
    if (filter.includeReactions) put("include_reactions", "true")
    if (filter.includeThreadInfo) put("include_thread_info", "true")
    if (filter.includeParentMessageInfo) put("include_parent_message_info", "true")
}

fun MutableMap<String, String>.putIfEnabled(key: String, value: String, enabled: () -> Boolean) {
    if (enabled()) put(key, value)
}

/** Repeated values; absent entries are left out. */
@JvmName("putValuesIfEnabled")
fun MutableMap<String, Collection<String>>.putIfEnabled(key: String, values: Collection<String?>, enabled: () -> Boolean) {
    if (enabled()) put(key, values.filterNotNull())
}

@JvmName("putStringIfNotNull")
fun MutableMap<String, String>.putIfNotNull(key: String, value: String?) {
    if (value != null) put(key, value)
}

fun <V> MutableMap<String, V>.putIfNotNull(key: String, value: V?) {
    if (value != null) put(key, value)
}
