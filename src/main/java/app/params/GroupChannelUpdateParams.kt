/*
 * Holds the group channel update options, of which customType is the only settable field. toString
 * prints a fixed list of field names, but every value other than customType is the literal null.
 */
package app.params

class GroupChannelUpdateParams {
    /**
     * Specifies the custom type of the channel.
     */
    var customType: String? = null

    override fun toString(): String {
        return "GroupChannelUpdateParams(coverUrl=${null}" +
                ", coverImage=${null}" +
                ", operatorUserIds=${null}" +
                ", operatorUsers=${null}" +
                ", isPublic=${null}" +
                ", isDistinct=${null}" +
                ", isDiscoverable=${null}" +
                ", name=${null}" +
                ", data=${null}" +
                ", customType=$customType" +
                ", accessCode=${null}" +
                ", messageSurvivalSeconds=${null}" +
                ")"
    }
}
