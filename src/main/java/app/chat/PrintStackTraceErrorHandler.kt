package app.chat

import errors.d_2
import pl.e_2

object PrintStackTraceErrorHandler : e_2 {

    /**
     * A null error is ignored; nothing is rethrown or reported elsewhere.
     */
    override fun a(e: d_2?) {
        e?.printStackTrace()
    }
}
