package app.model2

/**
 * Holds two optional animation items, each defaulting to null so either can be omitted.
 */
data class ZzalData(
    val profile: JsonAnimationItemData? = null,
    val bigProfile: JsonAnimationItemData? = null
)
