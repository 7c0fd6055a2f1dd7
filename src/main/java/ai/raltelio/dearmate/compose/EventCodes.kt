/*
 * Maps 1-based int codes to banner action names and back, all through one array whose index is the
 * code minus one.
 */
package ai.raltelio.dearmate.compose

/**
 * The event banner's action type, kept as an int code (1 web page, 2 deep link, 3 in-app page,
 * 4 anything else); its name is the value the backend sends in `click_action`.
 */
object EventCodes {
    /**
     * The order fixes the codes: WEB is 1, DEEPLINK 2, IN_APP 3, NONE 4. code(name) returns 0 for
     * a name not in the array, and codeName throws for any code outside 1..4.
     */
    private val names = arrayOf("WEB", "DEEPLINK", "IN_APP", "NONE")

    @JvmStatic
    fun codeName(code: Int): String = names[code - 1]

    @JvmStatic
    fun actionTypeName(code: Int): String = codeName(code)

    /** The code of a name that [codeName] gave. */
    @JvmStatic
    fun code(name: String): Int = names.indexOf(name) + 1
}
