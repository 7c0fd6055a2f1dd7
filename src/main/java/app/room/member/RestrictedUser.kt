/*
 * Builds users that carry restriction details from a JSON object plus a restriction type. The
 * serializer reads "restriction_type" from the JSON, converts a primitive value through
 * RestrictionType.from, and falls back to MUTED when the key is missing or cannot be converted. It
 * then creates the user with the application context. On output, the restriction info adds its
 * fields to the base user's JSON. One shared serializer in the companion is also handed to the
 * factory.
 */
package app.room.member

import client.cache.ClientContext
import actions.AppSettings
import app.logging.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger
import kotlin.reflect.KClass

class RestrictedUser(context: ClientContext, obj: JsonObject, restrictionType: RestrictionType) : User2(context, obj) {

    /**
     * Built once at construction from the same JSON object the base user reads, together with the
     * resolved restriction type.
     */
    val restrictionInfo: MemberMute = MemberMute.create(obj, restrictionType)

    override fun toJson(): JsonObject {
        // The return value of applyToJson is ignored, so only changes it makes to this object
        // reach the output.
        val json = super.toJson().asJsonObject
        restrictionInfo.applyToJson(json)
        return json
    }

    override fun toString(): String {
        return "RestrictedUser(restrictionInfo=$restrictionInfo) " + super.toString()
    }

    /**
     * Reuses the single serializer held by the companion.
     */
    class RestrictedUserFactory : BaseFactory<RestrictedUser>(SERIALIZER)
    class RestrictedUserSerializer : app.util.JsonSerializer<RestrictedUser>() {
        override fun toJson(instance: RestrictedUser): JsonObject {
            return instance.toJson().asJsonObject
        }

        override fun fromJson(obj: JsonObject): RestrictedUser? {
            // Stays null when the key is absent or conversion fails, which later selects MUTED.
            var restrictionInfo: RestrictionType? = null

            try {
                if (obj.has("restriction_type")) {
                    restrictionInfo = when (obj.get("restriction_type")) {
                        is JsonPrimitive -> {
                            val element = obj.get("restriction_type")
                            try {
                                // Converts the element according to the requested target type.
                                val targetClass: KClass<*> = RestrictionType::class
                                // targetClass is RestrictionType::class, so none of the listed
                                // classes match and the else branch parses the element's string
                                // through RestrictionType.from.
                                when (targetClass) {
                                    Byte::class -> element.asByte as RestrictionType
                                    Short::class -> element.asShort as RestrictionType
                                    Int::class -> element.asInt as RestrictionType
                                    Long::class -> element.asLong as RestrictionType
                                    Float::class -> element.asFloat as RestrictionType
                                    Double::class -> element.asDouble as RestrictionType
                                    BigDecimal::class -> element.asBigDecimal as RestrictionType
                                    BigInteger::class -> element.asBigInteger as RestrictionType
                                    Char::class -> element.asCharacter as RestrictionType
                                    String::class -> element.asString as RestrictionType
                                    Boolean::class -> element.asBoolean as RestrictionType
                                    JsonObject::class -> element.asJsonObject as RestrictionType
                                    JsonPrimitive::class -> element.asJsonPrimitive as RestrictionType
                                    JsonArray::class -> element.asJsonArray as RestrictionType
                                    JsonNull::class -> element.asJsonNull as RestrictionType
                                    JsonElement::class -> element as RestrictionType
                                    else -> RestrictionType.from(element.asString)
                                }
                            } catch (e: Exception) {
                                // A conversion error, such as RestrictionType.from rejecting the
                                // string, is logged with the raw element and gives null instead of
                                // propagating.
                                if (element !is JsonNull) {
                                    Logger.warn("Json parse expected : ${RestrictionType::class.java.simpleName}, actual: $element")
                                }
                                null
                            }
                        }

                        is JsonObject -> obj.get("restriction_type") as RestrictionType
                        is JsonArray -> obj.get("restriction_type") as RestrictionType
                        else -> null
                    }
                }
            } catch (e: Exception) {
                // Exceptions escaping the branches above, such as a failed cast of an object or
                // array, are only logged, so building continues with a null type.
                Logger.debugException(e)
            }

            // A missing or unparsable type defaults to MUTED, and the context comes from the
            // AppSettings instance.
            val impl = RestrictedUser(
                AppSettings.getInstance(true).context,
                obj,
                restrictionInfo ?: RestrictionType.MUTED
            )

            return impl
        }
    }

    companion object {
        /**
         * Created when the companion initializes and passed to RestrictedUserFactory.
         */
        val SERIALIZER: app.util.JsonSerializer<RestrictedUser> = RestrictedUserSerializer()
    }
}
