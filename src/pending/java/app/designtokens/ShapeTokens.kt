/*
 * Keeps five rounded shapes by name, at 4, 8, 12, 16 and 28 dp, all built once in text order when
 * ShapeTokens is first read.
 */
package app.designtokens

import shape.RoundedCornerShape
import unit.dp

// The init blocks create shapes whose values are not kept.
object ShapeTokens {
    val shapeExtraLarge: RoundedCornerShape =
            RoundedCornerShape(28.dp)

    /**
     * The four-argument forms here and below each set two of their values to 0.dp and are dropped
     * after construction.
     */
    init {
        RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp)
    }

    val shapeExtraSmall: RoundedCornerShape =
            RoundedCornerShape(4.dp)

    init {
        RoundedCornerShape(4.dp, 4.dp, 0.dp, 0.dp)
    }

    val shapeLarge: RoundedCornerShape =
            RoundedCornerShape(16.dp)

    init {
        RoundedCornerShape(0.dp, 16.dp, 16.dp, 0.dp)
        RoundedCornerShape(16.dp, 16.dp, 0.dp, 0.dp)
    }

    val shapeMedium: RoundedCornerShape =
            RoundedCornerShape(12.dp)
    val shapeSmall: RoundedCornerShape =
            RoundedCornerShape(8.dp)
}
