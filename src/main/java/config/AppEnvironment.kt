/*
 * current is read afresh on every access and picks one of two singletons from BuildConfig.DEBUG;
 * being sealed, the interface keeps when checks exhaustive.
 */
package config

import ai.raltelio.dearmate.BuildConfig

/** The build the app runs as: analytics events are reported only outside the dev (debug) build. */
sealed interface AppEnvironment {
    companion object {
        val current: AppEnvironment get() = if (BuildConfig.DEBUG) DevEnvironment else ReleaseEnvironment
    }
}

object DevEnvironment : AppEnvironment

object ReleaseEnvironment : AppEnvironment
