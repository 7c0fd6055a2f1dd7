// Stand-in for the chat SDK's hand-over from DisconnectedState to ReconnectingState (not in the copy):
// DisconnectedState.onCreate2 moves on at once with these two flags when a bypass is given.
package reconnect

data class ReconnectBypass(val shouldConnect: Boolean, val reconnectNow: Boolean)
