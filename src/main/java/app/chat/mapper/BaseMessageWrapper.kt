/*
 * Pairs a BaseMessage with an integer type as a value: two wrappers are equal only when both the
 * message and the type are equal.
 */
package app.chat.mapper

import app.alert.BaseMessage

class BaseMessageWrapper(val message: BaseMessage, val type: Int) {
    override fun toString(): String {
        return "BaseMessageWrapper(message=$message, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseMessageWrapper) return false

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Equal wrappers have equal type values, so equals stays consistent with hashCode.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        // Folds the fields with multiplier 31, e.g. a message hash of 1 and type 2 give 31 * 1 + 2
        // = 33.
        result = 31 * result + type
        return result
    }
}
