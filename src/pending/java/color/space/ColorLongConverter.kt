package color.space

import ae.ColorLongs

/**
 * Converter whose source and destination are the same color space; encodes components as a color long.
 */
internal class ColorLongConverter(source: ColorSpace) : ColorConverter(source, source, 1) {
    /**
     * Encodes the components directly, since source and destination are the same space.
     */
    override fun toColorLong(c0: Float, c1: Float, c2: Float, c3: Float): Long {
        return ColorLongs.encode(c0, c1, c2, c3, colorSpace)
    }
}
