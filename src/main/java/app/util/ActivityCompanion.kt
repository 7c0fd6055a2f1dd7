/*
 * A subclass supplies only the activity class, and both intent building and launching derive from
 * it, so every entry point targets the same screen.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/**
 * Companion of an activity: names its class once and builds the intents that start it.
 */
abstract class ActivityCompanion {
    abstract fun activityClass(): KClass<out Activity>

    /**
     * The intent carries no extras; because start is open, a companion can override it to add
     * them.
     */
    fun createIntent(context: Context): Intent = Intent(context, activityClass().java)

    /** Starts the activity from the given context; the Java click listeners call it on the companions. */
    open fun start(context: Context) = context.startActivity(createIntent(context))
}
