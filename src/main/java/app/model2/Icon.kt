/*
 * Icon record with every field defaulting to null, so Icon() is valid.
 */
package app.model2

data class Icon(
    val title: String? = null,
    val iconUrl: String? = null,
    val pressedIconUrl: String? = null,
)
