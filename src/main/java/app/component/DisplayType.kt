/*
 * Holds only the two size classes; nothing here picks one.
 */
package app.component

/**
 * The device size classes a screen picks its layout and paging by.
 */
object DisplayType {
    enum class Variation { PHONE, TABLET }
}
