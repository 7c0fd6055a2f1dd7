package app.alert

import app.util.JsonSerializer
import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import responses.HashUtils
import java.math.BigDecimal
import java.math.BigInteger

class Emoji {

    val key : String
    val url : String

    constructor(obj : r_2) {
        // A missing or unconvertible member becomes an empty string, so key and url are never
        // null.
        key = obj.getAsOrNull<String>("key") ?: ""
        url = obj.getAsOrNull<String>("url") ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Emoji

        // Equality compares key only, so two emojis with the same key but different url are equal.
        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes key alone, matching equals, so equal emojis share a hash code.
        return HashUtils.hash(key)
    }

    override fun toString(): String {
        return "Emoji(key='$key', url='$url')"
    }

    companion object {
        init {
            object : app.util.JsonSerializer<Any>() {
                override fun toJson(obj: Any?) : r_2 {
                    val instance = obj as Emoji
                    val json = r_2()
                    // Both fields are written, so g can rebuild an equal Emoji from this object.
                    json.A("key", instance.key)
                    json.A("url", instance.url)
                    return json.p()
                }

                override fun fromJson(obj: r_2) : Any
                {
                    return Emoji(obj)
                }
            }
        }
    }

}

/**
 * Reads the member [key] as [T]; returns null when it is missing, of another kind or fails to convert.
 */
private inline fun <reified T> r_2.valueOrNull(key: String): T? {
    if (!E(key)) return null
    return try {
        when (C(key)) {
            is t_2 -> {
                val element = C(key)
                try {
                    // Any T not listed here yields null rather than an exception.
                    when (T::class) {
                        Byte::class -> element.e() as T
                        Short::class -> element.s() as T
                        Int::class -> element.m() as T
                        Long::class -> element.r() as T
                        Float::class -> element.i() as T
                        Double::class -> element.h() as T
                        BigDecimal::class -> element.a() as T
                        BigInteger::class -> element.b() as T
                        Char::class -> element.g() as T
                        String::class -> element.u() as T
                        Boolean::class -> element.d() as T
                        r_2::class -> element.p() as T
                        t_2::class -> element.q() as T
                        l_2::class -> element.n() as T
                        q_2::class -> element.o() as T
                        o_2::class -> element as T
                        else -> null
                    }
                } catch (e : Exception) {
                    // A failed conversion of a q_2 element returns null without logging; other
                    // kinds are logged first.
                    if (element !is q_2) {
                        Logger.debug("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is r_2 -> C(key) as T
            is l_2 -> C(key) as T
            else -> null
        }
    } catch (e : Exception) {
        // Any failure while reading the member is logged and yields null instead of propagating.
        Logger.debugException(e)
        null
    }
}
