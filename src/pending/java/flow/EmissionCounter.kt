/*
 * Has the shape of a CoroutineContext fold operation. It compares each element of an emitting
 * context with the same key in collector.collectContext and adds one per match. Any other
 * mismatched element returns Int.MIN_VALUE. A Job that does not lead back to the collecting Job
 * fails the check.
 */
package flow

import app.concurrent.SubscriberWrapper
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

internal class EmissionCounter(private val collector: ChannelJob<*>) : Function2<Int, CoroutineContext.Element, Int> {

    override fun invoke(previousEmissions: Int, elem: CoroutineContext.Element): Int {
        var result = previousEmissions
        val key = elem.key
        val contextElem = collector.collectContext[key]
        // For the Job key, the loop climbs through SubscriberWrapper parents until it reaches the
        // collector's Job. Any other kind of parent stops the climb.
        return if (key === Job) {
            // Skip all children inside collection context.
            val currentElement = contextElem as Job?
            var parent = elem as Job?
            while (parent != null) {
                if (parent === currentElement || parent !is SubscriberWrapper) {
                    break
                }
                parent = parent.parent
            }
            check(parent === currentElement) {
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $parent, expected child of $currentElement.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // When the collecting context has no Job, the check passes only for a null parent, and
            // the count is not increased.
            if (currentElement != null) result + 1 else result
        } else {
            // For example, a different dispatcher yields Int.MIN_VALUE, so later increments still
            // leave the total negative.
            if (elem !== contextElem) Int.MIN_VALUE
            else result + 1
        }

    }
}
