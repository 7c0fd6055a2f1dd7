/*
 * Pairs a scope with an index and a mutable, nullable set of pending objects.
 */
package compose.internal

import compose.collection.ObjectSet

internal class ScopeRecord(val scope: RecomposeScope, val index: Int, var pending: ObjectSet<Any>?)
