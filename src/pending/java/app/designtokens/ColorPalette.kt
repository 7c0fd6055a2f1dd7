/*
 * Holds twenty-six Color values, color0 through color25, as properties of one object, with further
 * Color constructor calls between them. Property initializers and init blocks run once, in text
 * order, when ColorPalette is first accessed, so every dropped Color is still constructed at that
 * moment. ColorRoles reads only these properties, so reading any role first triggers this whole
 * sequence.
 */
package app.designtokens

import graphics.Color

// The init blocks create palette tones whose values are not kept.
object ColorPalette {
    /**
     * Each call here is an expression statement with its result unassigned, so nothing outside the
     * object can reach it.
     */
    init {
        Color(0, 0, 0)
        Color(0, 0, 0)
    }

    val color0 = Color(65, 14, 11)
    /**
     * color1, color14, color19 and color23 each come from their own constructor call, all with the
     * same arguments.
     */
    val color1 = Color(255, 255, 255)

    init {
        Color(96, 20, 16)
        Color(140, 29, 24)
    }

    val color2 = Color(179, 38, 30)

    init {
        Color(220, 54, 46)
        Color(228, 105, 98)
        Color(236, 146, 142)
        Color(242, 184, 181)
    }

    val color3 = Color(249, 222, 220)

    init {
        Color(252, 238, 238)
        Color(255, 251, 249)
    }

    /**
     * color4 repeats arguments already passed to dropped calls above; only this call's result is
     * kept.
     */
    val color4 = Color(0, 0, 0)
    val color5 = Color(28, 27, 31)

    init {
        Color(255, 255, 255)
    }

    val color6 = Color(49, 48, 51)

    init {
        Color(72, 70, 73)
        Color(96, 93, 98)
        Color(120, 117, 121)
        Color(147, 144, 148)
        Color(174, 170, 174)
        Color(201, 197, 202)
        Color(230, 225, 229)
    }

    val color7 = Color(244, 239, 244)
    val color8 = Color(255, 251, 254)

    init {
        Color(0, 0, 0)
        Color(29, 26, 34)
        Color(255, 255, 255)
        Color(50, 47, 55)
    }

    val color9 = Color(73, 69, 79)

    init {
        Color(96, 93, 102)
    }

    val color10 = Color(121, 116, 126)

    init {
        Color(147, 143, 153)
        Color(174, 169, 180)
    }

    val color11 = Color(202, 196, 208)
    val color12 = Color(231, 224, 236)

    init {
        Color(245, 238, 250)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    val color13 = Color(33, 0, 93)
    val color14 = Color(255, 255, 255)

    init {
        Color(56, 30, 114)
        Color(79, 55, 139)
    }

    val color15 = Color(103, 80, 164)

    init {
        Color(127, 103, 190)
        Color(154, 130, 219)
        Color(182, 157, 248)
    }

    val color16 = Color(208, 188, 255)
    val color17 = Color(234, 221, 255)

    init {
        Color(246, 237, 255)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    val color18 = Color(29, 25, 43)
    val color19 = Color(255, 255, 255)

    init {
        Color(51, 45, 65)
        Color(74, 68, 88)
    }

    val color20 = Color(98, 91, 113)

    init {
        Color(122, 114, 137)
        Color(149, 141, 165)
        Color(176, 167, 192)
        Color(204, 194, 220)
    }

    val color21 = Color(232, 222, 248)

    init {
        Color(246, 237, 255)
        Color(255, 251, 254)
        Color(0, 0, 0)
    }

    val color22 = Color(49, 17, 29)
    val color23 = Color(255, 255, 255)

    init {
        Color(73, 37, 50)
        Color(99, 59, 72)
    }

    val color24 = Color(125, 82, 96)

    init {
        Color(152, 105, 119)
        Color(181, 131, 146)
        Color(210, 157, 172)
        Color(239, 184, 200)
    }

    val color25 = Color(255, 216, 228)

    init {
        Color(255, 236, 241)
        Color(255, 251, 250)
        Color(255, 255, 255)
    }
}
