/*
 * Attaches a connection and a dispatcher to a Modifier; when no dispatcher is passed, one is
 * remembered for the composition.
 */
package app.nestedscroll

import compose.internal.remember
import compose.internal.rememberCoroutineScope
import modifier.Modifier
import modifier.composed

fun Modifier.nestedScroll(
        connection: NestedScrollConnection,
        dispatcher: NestedScrollDispatcher? = null
): Modifier = composed(factory = {
    val scope = rememberCoroutineScope()
    val resolvedDispatcher = dispatcher ?: remember { NestedScrollDispatcher() }
    remember(connection, resolvedDispatcher, scope) {
        // Inside the keyed remember, the scope is written and the NestedScrollModifier rebuilt
        // only when the connection, dispatcher or scope changes.
        resolvedDispatcher.scope = scope
        NestedScrollModifier(connection, resolvedDispatcher)
    }
})
