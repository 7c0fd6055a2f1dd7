// Stand-in for the chat SDK's timeout lock (not in the copy): a waiter blocks until the lock is released
// or the time is up.
package locks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class TimeoutLock(private val timeoutMillis: Long) {
    private val latch = CountDownLatch(1)

    /** True when released before the time was up. */
    fun await(): Boolean = latch.await(timeoutMillis, TimeUnit.MILLISECONDS)

    fun release() = latch.countDown()

    override fun toString(): String = "TimeoutLock(timeout=$timeoutMillis, released=${latch.count == 0L})"
}
