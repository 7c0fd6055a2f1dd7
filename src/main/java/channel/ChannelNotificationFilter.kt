/*
 * Maps notification filter settings to and from their string values.
 */
package channel

import strings.isSameText

public enum class ChannelNotificationFilter(public val value: String) {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only"),
    NONSUPER_CHANNEL_ONLY("nonsuper");

    public companion object {
        public fun fromValue(value: String?): ChannelNotificationFilter {
            for (status in ChannelNotificationFilter.values()) {
                // Each constant's value is compared with isSameText in declaration order, and the
                // first match wins.
                if (status.value.isSameText(value)) {
                    return status
                }
            }
            // When no constant's value matches, the result is ALL rather than null.
            return ChannelNotificationFilter.ALL
        }
    }
}
