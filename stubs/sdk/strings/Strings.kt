// The SDK copy's case-insensitive text match under the package name its enums import it by.
package strings

import responses.isSameText as sameText

fun String.isSameText(other: String?): Boolean = sameText(other)
