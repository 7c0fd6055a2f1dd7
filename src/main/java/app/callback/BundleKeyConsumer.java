/*
 * Declares a callback handed an Android Bundle together with a String key.
 */
package app.callback;

import android.os.Bundle;

public interface BundleKeyConsumer {
    void handle(Bundle bundle, String key);
}
