package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.flow.StateFlow

class IntStateFlow(i: Int) : SharedFlowImpl<Int>(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST),
    StateFlow<Int> {

    // Last value in the replay part of the buffer
    override val value: Int
        get() = synchronized(this) {
            val array = checkNotNull(buffer)
            // Equals head + bufferSize - 1, the newest slot; the mask needs a power-of-two array
            // size (head 5, size 3, array 4 gives 7 and 3 = 3).
            val lastIndex = replayIndex + (head + bufferSize - replayIndex).toInt() - 1
            array[lastIndex.toInt() and (array.size - 1)] as Int
        }

    init {
        // Fills the buffer so checkNotNull in value never fails.
        tryEmit(i) // make initial update
    }
}
