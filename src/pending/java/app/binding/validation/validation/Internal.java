/*
 * Shared helpers and small interfaces for message code. It provides a UTF-8 charset, a shared
 * empty byte array, mergeMessage and hashLong. It also declares interfaces for numbered values,
 * initialization checks, and lists that can be made immutable or copied with a new capacity.
 */
package app.binding.validation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class Internal {
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final byte[] EMPTY_BYTE_ARRAY;

    static {
        // The static block also builds an empty ArrayDecoder and pushes a zero limit on it. An
        // InvalidMessageException there becomes an IllegalArgumentException during class
        // initialization.
        Charset.forName("ISO-8859-1");
        EMPTY_BYTE_ARRAY = new byte[0];
        ByteBuffer.wrap(EMPTY_BYTE_ARRAY);
        CodedInputStream.ArrayDecoder emptyInput = new CodedInputStream.ArrayDecoder(EMPTY_BYTE_ARRAY, 0, 0, false);
        try {
            emptyInput.pushLimit(0);
        } catch (InvalidMessageException e) {
            throw new IllegalArgumentException(e);
        }
    }


    /** Merges {@code other} into a builder of {@code obj} and returns the merged message. */
    public static Message mergeMessage(Object obj, Object other) {
        Message.Builder builder = ((MessageLite) obj).toBuilder();
        MessageLite otherMessage = (MessageLite) other;
        Objects.requireNonNull(builder);
        // other must be an instance of the class of the builder's default instance, or
        // IllegalArgumentException is thrown.
        if (!builder.defaultInstance.getClass().isInstance(otherMessage)) {
            throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
        }
        Message message = (Message) (AbstractMessage) otherMessage;
        // copyOnWrite runs before the merge writes into builder.instance.
        builder.copyOnWrite();
        Message.Builder.merge(builder.instance, message);
        return builder.buildPartial();
    }

    /** Folds the high and low halves of a long into an int hash. */
    public static int hashLong(long n) {
        // Example: n = (1L << 32) | 5 gives 5 ^ 1 = 4 after truncation to int.
        return (int) (n ^ (n >>> 32));
    }

    public interface Numbered {
        int getNumber();
    }

    public interface Initializable {
        boolean isInitialized();
    }

    public interface ModifiableList<E> extends List<E>, RandomAccess {

        void makeImmutable();

        boolean isMutable();

        ModifiableList<E> mutableCopyWithCapacity(int capacity);
    }
}
