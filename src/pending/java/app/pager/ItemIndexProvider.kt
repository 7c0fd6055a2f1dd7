/*
 * Maps an index against a state; the identity provider returns it unchanged.
 */
package app.pager

import y8.c_2

interface ItemIndexProvider {
    fun mapIndex(state: c_2, index: Int): Int

    object IdentityIndexProvider : ItemIndexProvider {
        override fun mapIndex(state: c_2, index: Int): Int = index
    }
}
