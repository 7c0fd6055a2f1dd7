/*
 * Wraps a CountDownLatch as a function that counts it down once per call.
 */
package app.listeners2

import java.util.concurrent.CountDownLatch

class CountDownAction(val latch: CountDownLatch) : () -> Unit {
    override fun invoke() {
        latch.countDown()
    }
}
