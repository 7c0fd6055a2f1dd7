/*
 * a returns the color s7.u_2.b. b returns s_2.b when ae.d_2.p of that color exceeds 0.5, and s_2.c
 * otherwise.
 */
package z6

object d_2 : r_2 {

    override fun a(composer: c7.i_2): Long {
        composer.e(2042140174)
        val color = s7.u_2.b
        ae.d_2.p(color)
        composer.B()
        return color
    }

    override fun b(composer: c7.i_2): h_2 {
        composer.e(-1629816343)
        val alpha = if (ae.d_2.p(s7.u_2.b) > 0.5) s_2.b else s_2.c
        composer.B()
        return alpha
    }
}
