// Stand-in for the chat SDK's callback runnable (an R8-merged lambda the copy constructs but does not hold).
package scheduling

class CallbackTask(@Suppress("unused") private val kind: Int, private val block: () -> Unit) : Runnable {
    override fun run() = block()
}
