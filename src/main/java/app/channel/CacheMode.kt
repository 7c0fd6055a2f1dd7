/*
 * Enum with a single constant, CACHE_AND_REPLACE_BY_API; no behaviour is attached here.
 */
package app.channel

enum class CacheMode {
    CACHE_AND_REPLACE_BY_API
}
