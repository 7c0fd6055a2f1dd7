/*
 * Lets any store be emptied through a single clear call.
 */
package app.store

interface Clearable {
    fun clear()
}
