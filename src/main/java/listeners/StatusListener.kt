/*
 * Callback for readiness, plus failure and warning reports that each carry a message.
 */
package listeners

interface StatusListener {
    fun onReady()
    fun onFailure(message: String)
    fun onWarning(message: String)
}
