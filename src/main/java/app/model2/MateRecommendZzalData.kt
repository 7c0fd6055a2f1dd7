/*
 * Animation entry whose URL and speed are required, unlike JsonAnimationItemData.
 */
package app.model2

data class MateRecommendZzalData(
    val id: Int,
    val jsonUrl: String,
    val animSpeed: Float,
)
