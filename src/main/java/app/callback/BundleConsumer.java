/*
 * Declares a callback that receives a single Android Bundle to act on.
 */
package app.callback;

import android.os.Bundle;

public interface BundleConsumer {
    void accept(Bundle bundle);
}
