/*
 * Pairs an optional timestamp with an optional message, and either may be null.
 */
package app.model

data class ChannelInfo(
    val timeStamp: Long?,
    val message: String?
)
