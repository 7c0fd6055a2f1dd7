/*
 * Suspends the calling coroutine for one second without blocking its thread.
 */
package app.dialog

import kotlinx.coroutines.delay

suspend fun routeActivityDelay(){
    delay(1000)
}
