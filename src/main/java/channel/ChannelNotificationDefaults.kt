/*
 * Holds the set of notification filters counted as allowed: all, super-only and nonsuper-only.
 */
package channel

public object ChannelNotificationDefaults {
    public val allowedLevels: Set<ChannelNotificationFilter> = arrayOf(
        ChannelNotificationFilter.ALL,
        ChannelNotificationFilter.SUPER_CHANNEL_ONLY,
        ChannelNotificationFilter.NONSUPER_CHANNEL_ONLY
    ).toSet()
}
