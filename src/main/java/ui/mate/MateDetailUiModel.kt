package ui.mate

/** The header of a mate's detail screen, its counts already written as the screen shows them. */
data class MateDetailUiModel(
    val profile: String,
    @JvmField
    val name: String,
    @JvmField
    val followerCount: String,
    val dmTag: String,
    val likeTag: String,
    val desc: String,
    val hashtags: String,
    val isFollow: Boolean,
)
