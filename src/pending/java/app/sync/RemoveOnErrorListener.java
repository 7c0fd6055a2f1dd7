/*
 * On an error, removes key from the shared SyncUtils.pending and only then sets flag to true. A
 * result that is not a Throwable makes the cast throw first.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnErrorListener implements Language {
    public final String key;
    public final AtomicBoolean flag;

    public RemoveOnErrorListener(String key, AtomicBoolean atomicBoolean) {
        this.key = key;
        this.flag = atomicBoolean;
    }

    @Override
    public final void onResult(Object result) {
        String str = this.key;
        AtomicBoolean atomicBoolean = this.flag;
        Throwable error = (Throwable) result;
        SyncUtils.pending.remove(str);
        atomicBoolean.set(true);
    }
}
