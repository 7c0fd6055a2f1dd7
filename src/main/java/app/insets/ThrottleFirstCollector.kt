package app.insets

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** 700ms 안의 연속 이벤트 중 첫 번째만 통과 */
fun Flow<Any>.throttleFirst(): Flow<Any> = flow {
    // Starting at 0 lets the first event through. Each later event needs a gap of more than 700
    // ms.
    var lastEventTime = 0L
    collect { upstream ->
        val now = System.currentTimeMillis()
        if (now - lastEventTime > 700) {
            lastEventTime = now
            emit(upstream)
        }
    }
}
