/*
 * Turns the chat SDK's connection callbacks into a cold Flow of Booleans. Each collector registers
 * its own handler while collecting and removes it when collection ends. A reconnect start or
 * failure counts as disconnected, so the value stays false for the whole reconnect attempt.
 */
package provider

import com.sendbird.android.SendbirdChat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import listeners.ConnectionStateListener
import java.util.UUID

/**
 * The chat connection as a flow: true while the user is connected (after a connect or a successful
 * reconnect), false once it is lost. The chat screen marks its channel read each time it comes back.
 */
object ConnectionObserver {
    /**
     * distinctUntilChanged drops repeats: a disconnect followed by onReconnectStarted sends false
     * twice but emits it once.
     */
    fun observe(): Flow<Boolean> = callbackFlow {
        // A fresh id per collection keeps concurrent collectors' handlers apart, so removing one
        // leaves the others registered.
        val id = UUID.randomUUID().toString()
        SendbirdChat.addConnectionHandler(id, object : ConnectionStateListener {
            override fun onConnected(userId: String) {
                trySend(true)
            }

            override fun onDisconnected(userId: String) {
                trySend(false)
            }

            override fun onReconnectStarted() {
                trySend(false)
            }

            override fun onReconnectSucceeded() {
                trySend(true)
            }

            override fun onReconnectFailed() {
                trySend(false)
            }
        })
        // Suspends until the collector cancels, then unregisters only this collection's handler.
        awaitClose { SendbirdChat.removeConnectionHandler(id) }
    }.distinctUntilChanged()
}
