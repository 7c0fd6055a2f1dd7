/*
 * Flips the boolean held in s.y each time the instance is invoked.
 */
package z6

class a_2(private val s: b_2) { operator fun invoke() { s.y.value = (!s.y.value) } }
