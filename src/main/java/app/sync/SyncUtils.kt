package app.sync

import android.content.Context

/** Reads values the app stored for later, off the caller's thread (ChangeLogCallable case 0). */
object SyncUtils {
    /** The string stored under key in the named preferences file, or null when there is none. */
    @JvmStatic
    fun readValue(context: Context, name: String, key: String): String? =
        context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, null)
}
