package app.schema

interface RequestKey {
    fun flush()

    fun getKey(): String?

    /**
     * The timestamp is nullable, so callers must handle an absent value.
     */
    fun getTimestamp(): Long?

    /** The names the changelog fetch (ChangeLogCallable) gives getTimestamp and flush. */
    fun getDefaultTimestamp(): Long? = getTimestamp()

    fun clearToken() = flush()
}
