// Stand-in for the chat SDK's local preferences (not in the copy): a SharedPreferences file the SDK keeps
// its own state in (saved user and config when caching, sync tokens), plus hashing of value tuples.
package responses

import android.content.Context
import android.content.SharedPreferences
import java.util.Objects

object HashUtils {
    @JvmStatic
    var preferences: SharedPreferences? = null
        private set

    fun init(context: Context) {
        preferences = context.getSharedPreferences("com.sendbird.sdk.preferences", Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = preferences?.getString(key, null)

    fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    fun clearAll() {
        preferences?.edit()?.clear()?.apply()
    }

    @JvmStatic
    fun hash(vararg values: Any?): Int = Objects.hash(*values)

    /** The other names the SDK's models give hash. */
    fun hashOf(vararg values: Any?): Int = Objects.hash(*values)

    fun defaultHash(vararg values: Any?): Int = Objects.hash(*values)
}
