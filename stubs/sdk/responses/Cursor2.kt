// Stand-in for the chat SDK's two-way value (not in the copy): either a Left or a Right value.
package responses

sealed class Cursor2<out L, out R> {
    data class Left<out L>(val value: L) : Cursor2<L, Nothing>()
    data class Right<out R>(val value: R) : Cursor2<Nothing, R>()

    val left: L? get() = (this as? Left)?.value
    val right: R? get() = (this as? Right)?.value
}
