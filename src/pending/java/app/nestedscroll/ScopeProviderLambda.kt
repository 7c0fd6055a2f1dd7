/*
 * Matches the () -> CoroutineScope? type of scopeProvider and resolves the scope afresh on each
 * call through resolveScope.
 */
package app.nestedscroll

import coroutines.CoroutineScope

class ScopeProviderLambda(
        val dispatcher: NestedScrollModifier
) : () -> CoroutineScope? {
    override fun invoke() = dispatcher.resolveScope()
}
