/*
 * Immutable pairing of message text with a Long timestamp; equality compares both fields.
 */
package app.model2

data class ChannelInfoData(
    val timeStamp: Long,
    val message: String
)
