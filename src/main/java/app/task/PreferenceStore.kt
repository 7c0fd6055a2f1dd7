/*
 * Writes string values to a single private SharedPreferences file.
 */
package app.task

import android.content.Context

object PreferenceStore {
    @JvmField var appContext: Context? = null
    private const val PREF_NAME = "default_preferences"

    @JvmStatic
    fun savePreference(key: String, value: String?) {
        // appContext must be set before any write, or this throws.
        appContext!!.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(key, value)
            .apply()
    }
}
