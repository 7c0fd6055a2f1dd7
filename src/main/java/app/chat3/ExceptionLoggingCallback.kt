/*
 * Completion handler that prints a reported error's stack trace and does nothing on success.
 */
package app.chat3

import errors.ChatException as d_2
import handlers.CompletionHandler as e_2

object ExceptionLoggingCallback : e_2 {
    override fun onResult(e: d_2?) {



        if (e != null) {
            e.printStackTrace()
        }
    }
}
