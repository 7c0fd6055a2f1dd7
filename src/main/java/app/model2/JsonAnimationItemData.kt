/*
 * Animation source and speed, both optional and defaulting to null.
 */
package app.model2

data class JsonAnimationItemData(
    val jsonUrl: String? = null,
    val animSpeed: Float? = null
)
