/*
 * Channel hidden states, each paired with its lowercase string value.
 */
package channel

enum class HiddenState(val value: String) {
    UNHIDDEN("unhidden"), HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"), HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    companion object {
        /**
         * Matching ignores case, and null or unmatched text falls back to UNHIDDEN, so "HIDDEN"
         * alone gives UNHIDDEN.
         */
        fun fromValue(value: String?): HiddenState {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNHIDDEN
        }
    }
}
