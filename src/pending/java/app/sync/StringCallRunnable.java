/*
 * Applies one stored string to a CommentWriteTracker when run as one of its tasks: kind 0 passes
 * it to setLabel, and every other kind, not just 1, passes it to setSuffix.
 */
package app.sync;

public final class StringCallRunnable implements CommentWriteTracker.Task {

    public final int kind;
    public final CommentWriteTracker target;
    public final String value;

    public StringCallRunnable(CommentWriteTracker target, String value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.target.setLabel(this.value);
                break;
            }
            default: {
                this.target.setSuffix(this.value);
            }
        }
    }
}
