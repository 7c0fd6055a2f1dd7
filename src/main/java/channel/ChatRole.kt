/*
 * Parses a chat role from text by comparing each role's value with isSameText, and returns NONE
 * when nothing matches.
 */
package channel

import strings.isSameText

public enum class ChatRole(public val value: String) {
    NONE("none"),
    OPERATOR("operator");

    public companion object {
        public fun fromValue(value: String?): ChatRole {
            for (role in ChatRole.values()) {
                if (role.value.isSameText(value)) {
                    return role
                }
            }
            return ChatRole.NONE
        }
    }
}
