/*
 * Plain holder of optional id, type and title, all null by default.
 */
package app.model

data class UiTypeInfo(
    val id: Int? = null,
    val type: String? = null,
    val title: String? = null
)
