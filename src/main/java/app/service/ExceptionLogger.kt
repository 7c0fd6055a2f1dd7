/*
 * Contract for reporting a caught exception without crashing the app.
 */
package app.service

/**
 * Records a non-fatal exception. Implemented by app.platform.CrashlyticsExceptionLogger.
 */
interface ExceptionLogger {
    fun recordException(e: Exception)
}
