/*
 * On a result, removes key from the shared SyncUtils.pending and only then sets flag to true. A
 * result that is not a ReplyRemoveHandler makes the cast throw before anything is removed.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnResultListener implements Language {
    public final String key;
    public final AtomicBoolean flag;

    public RemoveOnResultListener(String key, AtomicBoolean atomicBoolean) {
        this.key = key;
        this.flag = atomicBoolean;
    }

    @Override
    public final void onResult(Object result) {
        String str = this.key;
        AtomicBoolean atomicBoolean = this.flag;
        ReplyRemoveHandler replyRemoveHandler = (ReplyRemoveHandler) result;
        SyncUtils.pending.remove(str);
        atomicBoolean.set(true);
    }
}
