/*
 * A Runnable that delivers one load-completed or load-canceled callback to a single
 * MediaSourceEventListener. It captures the dispatcher, listener, load info, media data and a kind
 * flag at construction. When run executes, it reads the window index and period id from the
 * dispatcher, not at construction time.
 */
package app.media.events;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;

/**
 * Tells one listener that a load finished: kind 1 when it completed, any other kind when it was
 * canceled. Like the other event runnables, the window index and period id are read from the
 * dispatcher when this runs.
 */
public final class LoadEventRunnable implements Runnable {
    public final MediaSourceEventListener.EventDispatcher eventDispatcher;
    public final MediaSourceEventListener listener;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    /**
     * A kind of 1 selects onLoadCompleted. Any other value, such as 0 or 2, selects
     * onLoadCanceled. Both callbacks receive the same four arguments.
     */
    public final int kind;

    public LoadEventRunnable(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener listener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int kind) {
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaSourceEventListener.EventDispatcher eventDispatcher = this.eventDispatcher;
        if (this.kind == 1) {
            this.listener.onLoadCompleted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
        } else {
            this.listener.onLoadCanceled(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, this.loadEventInfo, this.mediaLoadData);
        }
    }
}
