/*
 * Applies one stored int to a CommentWriteTracker when run as one of its tasks: kind 0 passes it
 * to setCount, and every other kind goes to setLimit.
 */
package app.sync;

public final class IntCallRunnable implements CommentWriteTracker.Task {

    public final int kind;
    public final CommentWriteTracker target;
    public final int value;

    public IntCallRunnable(CommentWriteTracker target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.target.setCount(this.value);
                break;
            }
            default: {
                this.target.setLimit(this.value);
            }
        }
    }
}
