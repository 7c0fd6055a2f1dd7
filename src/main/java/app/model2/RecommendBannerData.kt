/*
 * Holds the id, name, description and two image strings for one banner.
 */
package app.model2

data class RecommendBannerData(
    val id: Int,
    val name: String,
    val profileImage: String,
    val description: String,
    val backGroundImage: String
)
