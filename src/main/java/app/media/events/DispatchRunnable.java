package app.media.events;

import app.listeners2.CountDownAction;
import app.listeners2.EventCallback;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import protocol.Command;

/**
 * One runnable class serves several unrelated tasks. type picks the case, and that case casts
 * arg1..arg3 to fixed classes, so callers must pass the arguments in the order their case expects
 * or the cast throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int type;

    public DispatchRunnable(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default: {
                Map.Entry entry = (Map.Entry) this.arg1;
                Command command = (Command) this.arg2;
                CountDownLatch countDownLatch = (CountDownLatch) this.arg3;
                ((EventCallback) entry.getKey()).onEvent2(command, new CountDownAction(countDownLatch));
                return;
            }
        }
    }
}
