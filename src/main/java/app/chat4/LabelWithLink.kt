package app.chat4

/**
 * linkUrl is nullable, so a label may carry no link.
 */
data class LabelWithLink(
    @uk.c_2("label")
    var label: String,
    @uk.c_2("link_url")
    var linkUrl: String?
)
