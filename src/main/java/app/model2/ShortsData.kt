/*
 * Describes a short video, where every field except the id may be null.
 */
package app.model2

data class ShortsData(
    val id: Int,
    val title: String?,
    val videoUrl: String?,
    val previewUrl: String?,
    val chatBotId: Int?,
    val btnText: String?
)
