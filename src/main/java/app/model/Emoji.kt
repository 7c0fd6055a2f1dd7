/*
 * Pairs a key with an image url exposed as a field.
 */
package app.model

data class Emoji(
    val key: String,
    @JvmField
    val url: String
)
