/*
 * Suspending contract to start and stop a task, each given a Long interval.
 */
package app.chat2

interface PeriodicTask {

    suspend fun start(interval: Long)

    suspend fun stop(interval: Long)
}
