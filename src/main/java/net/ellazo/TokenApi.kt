package net.ellazo

/**
 * The result is untyped Any?, so callers must check its type first.
 */
interface TokenApi {
    suspend fun refreshToken(type : String) : Any?
}
