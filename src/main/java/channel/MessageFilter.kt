/*
 * Message type filters, each mapped to the string code it carries.
 */
package channel

enum class MessageFilter(val value: String) {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");

    companion object
}
