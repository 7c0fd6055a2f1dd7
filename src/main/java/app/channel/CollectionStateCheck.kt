/*
 * Reports through a SendCallback whether a MessageCollection can proceed. Before full
 * initialization, or after disposal, it delivers a ChatException with a numeric code; otherwise it
 * delivers an empty list and no error. The state is read once per invocation.
 */
package app.channel

import errors.ChatException
import handler.SendCallback

internal class CollectionStateCheck(private val collection: MessageCollection) : Function1<SendCallback, Unit> {

    override fun invoke(callback: SendCallback) {
        when (collection.initializationState) {

            // A collection that has loaded only its cache still counts as uninitialized; only
            // INITIALIZED reaches the success branch.
            InitializationState.CREATED,
            InitializationState.INITIALIZE_STARTED,
            InitializationState.INITIALIZED_CACHE -> callback.onResult(
                null,
                ChatException("Collection has not been initialized.", 800100)
            )

            InitializationState.DISPOSED -> callback.onResult(
                null,
                ChatException("Collection has been disposed.", 800600)
            )

            else -> callback.onResult(listOf(), null)
        }
    }
}
