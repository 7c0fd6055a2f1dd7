/*
 * Callable that, on an active composition, shrinks a scope's instance table to the entries
 * recorded under one key. It acts only while the scope's anchor still equals that key and its
 * instances are still this table. Each dropped entry stops being observed under the scope. Dropped
 * Role entries are also queued to be forgotten once unobserved and are removed from the scope's
 * dependencies. Kept entries are compacted in place.
 */
package compose.internal

import compose.collection.ScopeTable

internal class ScopeCleanupAction(
    private val scope: RecomposeScope,
    private val key: Int,
    private val table: ScopeTable
) : (GetAnswerCommentsContinuation) -> Unit {
    override fun invoke(composition: GetAnswerCommentsContinuation) {
        // If the scope has moved to another anchor or holds another table, the call does nothing.
        if (scope.anchor == key && table == scope.instances && composition is ActiveComposition) {
            val table = table
            val key = key
            val scope = scope

            val size = table.size
            // drop every entry recorded under another key and compact the remaining ones
            var writeIndex = 0
            var readIndex = 0
            while (readIndex < size) {
                val candidateKey = table.keys[readIndex] as Any
                val candidateScopeKey = table.indexes[readIndex]
                // With key 2 and indexes [2, 5, 2], entries 0 and 2 are kept, and writeIndex ends
                // at 2.
                val remove = candidateScopeKey != key
                if (remove) {
                    // Each removed entry is removed from the composition's observations against the
                    // scope.
                    composition.observations.remove(candidateKey, scope)
                    if (candidateKey is Role) {
                        // queue the instance once nothing observes it any longer
                        if (!composition.observations.contains(candidateKey)) {
                            composition.forgetQueue.enqueue(candidateKey)
                        }
                        // drop the instance from the scope's dependencies
                        val dependencies = scope.dependencies
                        if (dependencies != null) {
                            val index = dependencies.find(candidateKey)
                            if (index >= 0) {
                                val keys = dependencies.keys
                                val values = dependencies.values
                                val count = dependencies.size
                                // Shifts later entries left over the removed one. For example,
                                // with count 4 and index 1, slots 2 and 3 move to 1 and 2, and
                                // slot 3 is then nulled.
                                keys.copyInto(keys, index, index + 1, count)
                                values.copyInto(values, index, index + 1, count)
                                keys[count - 1] = null
                                values[count - 1] = null
                                dependencies.size = count - 1
                            }
                            if (dependencies.size == 0) {
                                scope.dependencies = null
                            }
                        }
                    }
                }
                if (!remove) {
                    // Kept entries are copied only after an earlier removal has opened a gap.
                    if (writeIndex != readIndex) {
                        table.keys[writeIndex] = candidateKey
                        table.indexes[writeIndex] = candidateScopeKey
                    }
                    writeIndex++
                }
                readIndex++
            }
            // clear the slots left behind after compaction
            table.keys.fill(null, writeIndex, table.size)
            table.size = writeIndex
            // An empty table is detached from the scope rather than kept.
            if (table.size == 0) scope.instances = null
        }
    }
}
