package app.data.entity

/**
 * Only url is required; timeStamp and message may be null.
 */
data class ChannelEntity(
    val url: String,
    val timeStamp: Long?,
    val message: String?
)
