package responses

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

/** Collects the flow in scope until the scope ends. */
fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job = launchIn(scope)
