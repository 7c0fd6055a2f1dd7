/*
 * Holds the last click time and a double-click flag; subclasses implement dispatchClick.
 */
package touch

/** A click target that remembers its last click, so a second tap within 300 ms counts as a double click. */
abstract class ClickDebouncer {
    var lastClickTime: Long = 0L
    var isDoubleClick: Boolean = false

    abstract fun dispatchClick()
}
