/*
 * Keeps values by key and returns the first value ever stored under each key. Once the volatile
 * c_4 flag is set, any value j returns is closed first if it is Closeable, through h.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

public abstract class p0_2 {
    public final HashMap a_5 = new HashMap<>();
    public final LinkedHashSet b_4 = new LinkedHashSet<>();
    public volatile boolean c_4 = false;

    // Stores the value under the key unless one is already there; closes it if already cleared.
    public final Object j(Object value, String key) {
        Object existing;
        synchronized (this.a_5) {
            existing = this.a_5.get(key);
            if (existing == null) {
                this.a_5.put(key, value);
            }
        }
        if (existing != null) {
            value = existing;
        }
        // c_4 is read after the lock is released. When it is set, the value is closed but still
        // returned, and a newly added value also stays in the map.
        if (this.c_4) {
            h(value);
        }
        return value;
    }

    public static void h(Object value) {
        if (value instanceof Closeable) {
            try {
                ((Closeable) value).close();
            } catch (IOException e) {
                // An IOException from close is rethrown unchecked, so callers of j and h see a
                // RuntimeException.
                throw new RuntimeException(e);
            }
        }
    }

    public void i() {
    }
}
