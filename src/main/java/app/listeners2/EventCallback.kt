/*
 * Declares one callback taking a Command and a CountDownAction named onCompleted.
 */
package app.listeners2

import protocol.Command

interface EventCallback {
    fun onEvent2(command: Command, onCompleted: CountDownAction)
}
