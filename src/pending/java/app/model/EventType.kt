package app.model

import uk.c_2

/**
 * value holds the lowercase string, while name stays the uppercase constant.
 */
enum class EventType(val value: String) {
    @c_2("banner") BANNER("banner"),
    @c_2("popup") POPUP("popup"),
    @c_2("etc") ETC("etc")
}
