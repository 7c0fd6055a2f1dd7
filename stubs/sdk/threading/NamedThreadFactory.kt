// Stand-in for the chat SDK's thread factory (not in the copy): daemon threads named after the pool they
// serve ("csm-e-1", ...), so SDK work never keeps the process alive.
package threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "$prefix-${count.incrementAndGet()}").apply { isDaemon = true }
}
