/*
 * Predicate that matches a Mate whose id equals the given currentId.
 */
package app.feed.coroutines

import app.model.Mate

class MatchesIdPredicate(
    private val currentId: Int
): (Mate) -> Boolean {
    override fun invoke(mate: Mate): Boolean {
        return currentId == mate.id
    }
}
