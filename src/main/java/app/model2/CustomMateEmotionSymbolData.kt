/*
 * Immutable symbol record: key, texts, default image URL and image list.
 */
package app.model2

data class CustomMateEmotionSymbolData(
    val key: String,
    val title: String,
    val description: String,
    val defaultImageUrl: String,
    val images: List<String>
)
