/*
 * Parses the unread badge mode from its string value by checking each constant with isSameText in
 * declaration order.
 */
package channel

import strings.isSameText

public enum class UnreadBadgeMode(public val value: String) {
    ALL("all"),
    UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"),
    UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"),
    OFF("off");

    public companion object {
        public fun fromValue(value: String?): UnreadBadgeMode {
            for (status in UnreadBadgeMode.values()) {
                if (status.value.isSameText(value)) {
                    return status
                }
            }
            // Unmatched input falls back to ALL, never to OFF.
            return UnreadBadgeMode.ALL
        }
    }
}
