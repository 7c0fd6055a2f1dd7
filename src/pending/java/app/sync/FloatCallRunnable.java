/*
 * Applies one stored float to a CommentWriteTracker when run as one of its tasks: kind 0 passes it
 * to setRatio, and every other kind, not just 1, passes it to setScale.
 */
package app.sync;

public final class FloatCallRunnable implements CommentWriteTracker.Task {

    public final int kind;
    public final CommentWriteTracker target;
    public final float value;

    public FloatCallRunnable(CommentWriteTracker target, float value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.target.setRatio(this.value);
                break;
            }
            default: {
                this.target.setScale(this.value);
            }
        }
    }
}
