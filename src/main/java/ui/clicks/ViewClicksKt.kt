package ui.clicks

import android.view.View
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import reactivecircus.flowbinding.common.checkMainThread

/**
 * Only one collector should be active per view, because starting another replaces this listener.
 */
fun View.clicks(): Flow<Unit> =
    callbackFlow {
        // Throws unless collection starts on the main thread.
        checkMainThread()
        setOnClickListener {
            trySend(Unit)
        }

        // Clears the listener when the collector cancels, so the view drops its reference to the
        // closed channel.
        awaitClose {
            setOnClickListener(null)
        }
    }.conflate() // only the latest click is kept while the collector is busy
