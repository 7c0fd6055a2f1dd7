package app.chat3

import errors.d_2
import pl.e_2

object ExceptionLoggingCallback : e_2 {
    override fun a(e: d_2?) {



        // A null error means success, so nothing is logged.
        if (e != null) {
            e.printStackTrace()
        }
    }
}
