// Stand-in for the chat SDK's string helper (not in the copy): the case-insensitive match its enums use to
// read a value from the server.
package app.util

object StringUtils {
    @JvmStatic
    fun matches(a: String?, b: String?): Boolean = a != null && b != null && a.equals(b, ignoreCase = true)
}
