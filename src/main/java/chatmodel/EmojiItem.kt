package chatmodel

/**
 * One reaction emoji offered under a chat message: its image and the key sent as the reaction.
 */
data class EmojiItem(val imageUrl: String, val key: String)
