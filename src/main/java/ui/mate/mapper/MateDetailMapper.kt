/*
 * Holds only a private FontProvider and declares no methods.
 */
package ui.mate.mapper

import app.platform.FontProvider

class MateDetailMapper(private val resourceProvider: FontProvider) {
}
