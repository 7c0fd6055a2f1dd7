/*
 * Hands each exception passed through the ExceptionLogger interface directly to the injected
 * FirebaseCrashlytics instance.
 */
package app.platform

import app.service.ExceptionLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsExceptionLogger(
    private val firebaseCrashlytics: FirebaseCrashlytics
) : ExceptionLogger {
    override fun recordException(e: Exception) {
        firebaseCrashlytics.recordException(e)
    }
}
