package flowext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** The part of a state that [selector] reads, each time it changes. */
fun <S, R> StateFlow<S>.select(selector: (S) -> R): Flow<R> = map(selector).distinctUntilChanged()
