// Stand-in for the chat SDK's string helpers (not in the copy): URL encoding of request values and
// blank-to-null trimming.
package responses

import java.net.URLEncoder

fun String?.trimToNull(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

fun encode(value: String?): String? = value?.let { URLEncoder.encode(it, "UTF-8") }

@JvmName("encodeText")
fun String.encode(): String = URLEncoder.encode(this, "UTF-8")

/** A list query value: the encoded items joined with commas, or null when there are none. */
fun joinValues(values: Collection<String>?): String? =
    values?.mapNotNull { encode(it) }?.takeIf { it.isNotEmpty() }?.joinToString(",")

object ParamFormatter {
    val transform: (Map.Entry<String, String>) -> CharSequence = { "${it.key}=${it.value}" }
}

/** Equal ignoring case; a null never matches. */
fun String.isSameText(other: String?): Boolean = other != null && equals(other, ignoreCase = true)

/** The copy's requests encode path parts through this name. */
object UrlEncoder {
    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
