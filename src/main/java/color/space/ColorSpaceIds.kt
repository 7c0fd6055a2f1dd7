package color.space

object ColorSpaceIds {

    val RGB: Long = id(0, 3)
    val XYZ: Long = id(1, 3)
    val LAB: Long = id(2, 3)
    /**
     * Packs to (4 shl 32) or 3, which is 17179869187.
     */
    val CMYK: Long = id(3, 4)

    const val UNKNOWN_ID: Int = 0

    /**
     * Any id not equal to one of the four constants maps to "Unknown".
     */
    val Long.name: String
        get() = when {
            this.sameId(RGB) -> "Rgb"
            this.sameId(XYZ) -> "Xyz"
            this.sameId(LAB) -> "Lab"
            this.sameId(CMYK) -> "Cmyk"
            else -> "Unknown"
        }

    /**
     * Plain equality, so the index and the component count must both match.
     */
    internal inline fun Long.sameId(id: Long) = this == id

    // Packs the index into the low 32 bits and the component count into the high 32 bits
    private fun id(
        index: Int,
        components: Int,
    ): Long {
        return (index.toLong() and 0xffffffffL or ((components.toLong() and 0xffffffffL) shl 32))
    }

}
