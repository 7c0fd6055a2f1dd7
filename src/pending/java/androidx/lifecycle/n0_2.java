/*
 * Supplies MediaDrmHandle instances plus small string and hash helpers. acquire tries to build a
 * FrameworkDrmHandle for the UUID. On any Exception it logs the uuid and returns a NoOpDrmHandle
 * in its place. b and c fold a value's hash into a running hash, and d and e concatenate strings.
 */
package androidx.lifecycle;

import android.media.UnsupportedSchemeException;

import drm.FrameworkDrmHandle;
import drm.MediaDrmHandle;
import drm.NoOpDrmHandle;
import drm.UnsupportedDrmException;
import util.Logging;

import java.util.UUID;

public final class n0_2 implements MediaDrmHandle.Provider {
    /**
     * Example: b("a", 0, 31) gives ("a".hashCode() + 0) * 31 = 97 * 31 = 3007.
     */
    public static int b(String value, int hash, int multiplier) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int c(boolean value, int hash, int multiplier) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }

    public static String d(String prefix, Class type) {
        return prefix + type;
    }

    /**
     * Appends to the given builder, so the builder keeps text and suffix after the call.
     */
    public static String e(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    // Falls back to a no-op handle when the framework handle cannot be created.
    @Override
    public MediaDrmHandle acquire(UUID uuid) {
        UnsupportedDrmException failure;
        try {
            return new FrameworkDrmHandle(uuid);
        } catch (UnsupportedSchemeException e) {
            // The caught exception is wrapped in UnsupportedDrmException and kept in failure, but
            // only the uuid is logged.
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException wrapped) {
                failure = wrapped;
            }
        } catch (Exception e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException wrapped) {
                failure = wrapped;
            }
        }
        Logging.log("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new NoOpDrmHandle();
    }

    /**
     * Maps 1 to "OK" and 2 to "BAD_CONFIG". Every other status gives the string "null".
     */
    public static String f(int status) {
        if (status == 1) {
            return "OK";
        }
        if (status != 2) {
            return "null";
        }
        return "BAD_CONFIG";
    }
}
