/*
 * Stores group channels, which can be inserted, listed, deleted by key, checked by key and
 * cleared.
 */
package app.store

import channel.GroupChannel

interface PendingStore : Clearable {
    fun deleteKeys(keys: List<String>): Int
    fun insert(channel: GroupChannel): Long
    fun getAll(): List<GroupChannel>
    fun containsAll(keys: List<*>): Boolean
}
