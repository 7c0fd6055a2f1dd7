/*
 * Passes a string on to the wrapped collector only when it has at least one character; a string
 * made only of spaces still passes.
 */
package ai.raltelio.dearmate.view.chat

import kotlinx.coroutines.flow.FlowCollector

internal class NonBlankCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        if (value.isNotEmpty()) {
            collector.emit(value)
        }
    }
}
