/*
 * Enumerates four cache modes: none, database only, memory only, or both.
 */
package app.channel.cache

enum class CachePolicy {
    NONE, DB_ONLY, MEMORY_ONLY, DB_AND_MEMORY
}
