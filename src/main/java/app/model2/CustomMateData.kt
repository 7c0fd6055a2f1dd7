/*
 * Immutable customization record: profile, selectable nicknames, names and a feature string.
 */
package app.model2

data class CustomMateData(
    val profileUrl: String,
    val selectableNicknames: List<String>,
    val chatbotName: String,
    val userName: String,
    val feature: String
)
