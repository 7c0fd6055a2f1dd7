/*
 * Maps each value kind to its default: zero, false, an empty string or ByteSequence.EMPTY, and
 * null for ENUM and MESSAGE.
 */
package app.types;

public enum DefaultValueType {
    INT(0),
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.EMPTY),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    DefaultValueType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
