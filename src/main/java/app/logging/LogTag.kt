/*
 * Names the log tags that Logger passes to its handlers, each constant carrying its tag string.
 */
package app.logging

enum class LogTag(private val tag: String) {
    DEFAULT("SendbirdChat"),
    CONNECTION("CONNECTION"),
    API("API"),
    PINGER("PINGER"),
    DB("DB"),
    MESSAGE_SYNC("MESSAGE_SYNC"),
    AUTO_RESENDER("AUTO_RESENDER");

    fun tag(): String {
        return tag
    }
}
