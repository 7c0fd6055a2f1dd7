/*
 * Holds an integer x and y coordinate pair.
 */
package app.model3

data class Location(
    val x: Int,
    val y: Int
)
