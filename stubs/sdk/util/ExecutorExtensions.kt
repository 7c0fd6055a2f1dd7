// The chat SDK's executor check under the name the message sync imports it by.
package util

import java.util.concurrent.ExecutorService

/** Whether the executor still takes work. */
fun ExecutorService.isEnabled(): Boolean = !isShutdown
