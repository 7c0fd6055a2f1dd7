/*
 * Wraps any value's string form in double quotes; null becomes the word null in quotes.
 */
package app.store

object SqlQuoter : (Any?) -> String {
    override fun invoke(value: Any?): String = "\"$value\""
}
