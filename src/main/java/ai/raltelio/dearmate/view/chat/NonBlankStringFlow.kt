/*
 * Wraps a string flow so that each collect sends values through NonBlankCollector, which drops
 * empty strings before they reach the caller.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankStringFlow(private val flow: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(NonBlankCollector(collector))
    }
}
