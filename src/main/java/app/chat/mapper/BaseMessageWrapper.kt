package app.chat.mapper

import app.alert.c_2

class BaseMessageWrapper(val message: c_2, val type: Int) {
    override fun toString(): String {
        return "BaseMessageWrapper(message=$message, type=${types.MessageTypes.nameOf(type)})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseMessageWrapper) return false

        if (message != other.message) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Equal wrappers have equal type values, so the ordinal derived from type matches too and
     * equals stays consistent with hashCode.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + enums.EnumValues.ordinal(type)
        return result
    }
}
