/*
 * Immutable holder of four Int padding values, one per side.
 */
package app.insets

data class InitialPadding(
    val left   : Int,
    val top    : Int,
    val right  : Int,
    val bottom : Int
)
