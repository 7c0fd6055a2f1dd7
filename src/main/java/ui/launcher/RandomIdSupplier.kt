/*
 * Returns a new random UUID string on every call.
 */
package ui.launcher

import java.util.UUID

object RandomIdSupplier : () -> String {
    override fun invoke(): String = UUID.randomUUID().toString()
}
