/*
 * Declares a suspending yes-or-no check for a pair of integer ids, from and to.
 */
package data

interface Checker{
    suspend fun isAllowed(fromId:Int, toId:Int):Boolean
}
