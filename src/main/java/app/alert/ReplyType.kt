/*
 * Three reply modes, each paired with the lowercase string kept in value.
 */
package app.alert

enum class ReplyType(val value: String) {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");

    companion object
}
