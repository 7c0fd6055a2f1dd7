/*
 * Parses a conversation type from text by comparing each type's value with isSameText.
 */
package channel

import strings.isSameText

public enum class ConversationType(public val value: String) {
    OPEN("open"),
    GROUP("group");

    public companion object {
        public fun fromValue(value: String?): ConversationType {
            for (type in ConversationType.values()) {
                if (type.value.isSameText(value)) {
                    return type
                }
            }
            // Unmatched input falls back to GROUP, not to OPEN, the first constant.
            return ConversationType.GROUP
        }
    }
}
