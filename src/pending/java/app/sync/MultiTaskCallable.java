/*
 * Runs one of four small jobs picked by kind on the single argument arg. The jobs build a
 * continuation for a ReplyRemoveHandler, record a pair of times, read a file's size, or run a
 * ResponseTask and hand its outcome to a callback. call returns the job's value, or null for the
 * recording job.
 */
package app.sync;

import errors.ChatException;
import java.io.File;
import java.util.concurrent.Callable;
import lazy.Lazy;
import responses.ResponseCallback;
import responses.ResponseTask;
import responses.ResponseUtils;
import runtime.Intrinsics;
import runtime.ObjectRef;
import tracking.TimestampTracker;

public final class MultiTaskCallable implements Callable {

    public final int kind;
    public final Object arg;

    public MultiTaskCallable(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return new GetAnswerCommentsContinuation((ReplyRemoveHandler) arg);
            case 1:
                TimestampTracker tracker = (TimestampTracker) arg;
                // Holding the tracker's lock makes the wall-clock reading and the clock's now() be
                // recorded as one step against other code that locks the same tracker.
                synchronized (tracker) {
                    tracker.store.get().record(System.currentTimeMillis(), tracker.clock.get().now());
                    return null;
                }
            case 2:
                File file = (File) arg;
                Lazy lazy = ResponseUtils.lazyInstance;
                Intrinsics.checkNotNullParameter(file, "$this_size");
                // File.length returns 0 when the file does not exist, so a missing file yields 0
                // here.
                return (int) file.length();
            default:
                ResponseTask responseTask = (ResponseTask) arg;
                Intrinsics.checkNotNullParameter(responseTask, "this$0");
                ObjectRef resultRef = new ObjectRef();
                ObjectRef errorRef = new ObjectRef();
                // A ChatException is kept as thrown, and any other exception is wrapped with code
                // 800220, so call itself does not throw. The callback gets both refs, and on
                // failure resultRef stays null, which is also what call returns.
                try {
                    resultRef.value = responseTask.call();
                } catch (ChatException chatException) {
                    errorRef.value = chatException;
                } catch (Exception e) {
                    errorRef.value = new ChatException(e, 800220);
                }

                ResponseUtils.execute(responseTask, new ResponseCallback(responseTask, resultRef, errorRef));
                return resultRef.value;
        }
    }
}
