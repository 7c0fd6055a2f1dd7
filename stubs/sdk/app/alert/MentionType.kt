// Stand-in for the chat SDK's mention type (not in the copy): whom a message mentions.
package app.alert

enum class MentionType(val value: String) {
    USERS("users"),
    CHANNEL("channel");

    companion object {
        fun from(value: String?): MentionType = entries.firstOrNull { it.value == value } ?: USERS
    }
}
