package ui.mate

/**
 * Display-ready detail fields. hashTag is the only text allowed to be null.
 */
data class MateDetailUiModel(
    val profile: String,
    val name: String,
    val followTag: String,
    val dmTag: String,
    val likeTag: String,
    val desc: String,
    val hashTag: String?,
    val isFollow: Boolean,
)
