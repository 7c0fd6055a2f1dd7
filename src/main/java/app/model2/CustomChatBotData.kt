/*
 * Immutable chatbot profile record; equality and hashing cover all six fields.
 */
package app.model2

data class CustomChatBotData(
    val id: Int,
    val name: String,
    val profileImage: String,
    val description: String,
    val userName: String,
    val channelUrl: String
)
