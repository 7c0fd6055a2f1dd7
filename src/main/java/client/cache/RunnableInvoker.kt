/*
 * Runs each given Runnable at once on the calling thread.
 */
package client.cache

object RunnableInvoker : (Runnable) -> Unit {
	override fun invoke(runnable: Runnable) {
		runnable.run()
	}
}
