package app.room.member

import group.channel.query.MemberStateFilter

enum class MemberState(val value: String) {
    NONE("none"),
    INVITED("invited"),
    JOINED("joined"),
    LEFT("left");

    fun matches(myMemberStateFilter: MemberStateFilter): Boolean {
        return when (myMemberStateFilter) {
            MemberStateFilter.ALL -> true
            MemberStateFilter.JOINED -> this == JOINED
            // All three invite filters map to INVITED, as the state holds no inviter. NONE and
            // LEFT match only ALL.
            MemberStateFilter.INVITED, MemberStateFilter.INVITED_BY_FRIEND, MemberStateFilter.INVITED_BY_NON_FRIEND -> this == INVITED
        }
    }

    companion object {
        /**
         * Retrieves a member state instance that corresponds to the supplied value, ignoring case.
         * @param value [String] value.
         * @param defaultValue Default value to be returned if no enum could be found that corresponds to [value]
         * @return [MemberState] object or [defaultValue].
         */
        fun fromValue(value: String?, defaultValue: MemberState): MemberState {
            // Case-insensitive match. A null value matches no entry and yields defaultValue.
            return MemberState.values().firstOrNull { it.value.equals(value, true) }
                ?: defaultValue
        }

        fun fromValueOrNone(str: String?) = fromValue(str, NONE)
    }
}
