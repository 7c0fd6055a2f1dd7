package app.schema

interface RequestKey {
    fun flush()

    fun getKey(): String?

    /**
     * The timestamp is nullable, so callers must handle an absent value.
     */
    fun getTimestamp(): Long?
}
