package net.ellazo

import java.io.Serializable

/**
 * One lookup by Int code; the Serializable result has to be cast by callers.
 */
interface CartApi {
    suspend fun fetchCartItem(code: Int): Serializable
}
