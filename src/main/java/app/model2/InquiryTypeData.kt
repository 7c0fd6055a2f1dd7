/*
 * Immutable pairing of a numeric id with an inquiry type name.
 */
package app.model2

data class InquiryTypeData(
    val id: Int,
    val name: String
)
