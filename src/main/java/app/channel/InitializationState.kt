/*
 * The lifecycle stages of a collection, ordered by number so that the predicates can compare
 * values. DISPOSED is -1, so it fails both threshold checks.
 */
package app.channel

enum class InitializationState(val value: Int) {
    DISPOSED(-1),
    CREATED(0),
    INITIALIZE_STARTED(1),
    INITIALIZED_CACHE(2),
    INITIALIZED(3);

    fun initializeCache(): Boolean {
        return value >= INITIALIZED_CACHE.value
    }

    fun initializeDone(): Boolean {
        return this == INITIALIZED
    }

    fun initializeStarted(): Boolean {
        return value >= INITIALIZE_STARTED.value
    }
}
