// Stand-in for the chat SDK's blocking wait on a handler (an R8-merged lambda the copy constructs but does
// not hold): keeps the error, if any, and releases the waiting thread.
package actions

import errors.ChatException
import handlers.CompletionHandler
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class ResultWaiter(
    @Suppress("unused") private val kind: Int,
    private val error: Ref.ObjectRef<ChatException>,
    private val latch: CountDownLatch,
) : CompletionHandler {
    override fun onResult(e: ChatException?) {
        error.element = e
        latch.countDown()
    }
}
