package app.listeners2

import command.EventCommand

/**
 * Implementations should invoke onCompleted once the event is handled.
 */
internal interface EventCallback {
    fun onEvent2(command: EventCommand, onCompleted: CountDownAction)
}
