// Stand-in for the chat SDK's log level (not in the copy). Logger logs a level when its order is at least
// minLevel's; logLowestLevel sends the most detailed message that passes.
package app.logging

enum class LogLevel(val order: Int) {
    INTERNAL(0), DEV(1), VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), NONE(7)
}
