// Stand-in for the chat SDK's shared Gson instance (not in the copy).
package serialization

import com.google.gson.Gson

object GsonHolder {
    @JvmField
    val gson: Gson = Gson()
}
