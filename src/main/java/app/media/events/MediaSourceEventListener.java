/*
 * Defines callbacks for media load events, each with an empty default, so an implementer overrides
 * only the events it needs. The nested EventDispatcher keeps listener and handler pairs along with
 * a fixed window index and period id. Each load method builds a MediaLoadData from the caller's
 * start and end times and passes it to the matching notify method. That method wraps the call for
 * each pair in a runnable and hands it to Util.postOrRun on the pair's handler. The runnables read
 * the window index and period id from the dispatcher when they run.
 */
package app.media.events;

import android.os.Handler;

import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;

public interface MediaSourceEventListener {

    default public void onLoadCanceled(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default public void onLoadCompleted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default public void onLoadError(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
    }

    default public void onLoadStarted(int i, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    default public void onUpstreamDiscarded(int i, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
    }

    final class EventDispatcher {
        /**
         * Iterators of this list walk a snapshot, so listeners added or removed during a notify
         * loop do not break it. A listener added mid-loop is not called in that pass.
         */
        public final CopyOnWriteArrayList<ListenerAndHandler> listeners;
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * The constructor shown sets this to 0, so adjustMediaTime adds nothing beyond the unit
         * conversion.
         */
        public final long mediaTimeOffsetMs;

        /**
         * Uses an empty listener list, window 0 and no period id.
         */
        public EventDispatcher() {
            this(new CopyOnWriteArrayList(), 0, null);
        }

        public EventDispatcher(CopyOnWriteArrayList<ListenerAndHandler> copyOnWriteArrayList, int i, MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = copyOnWriteArrayList;
            this.windowIndex = i;
            this.mediaPeriodId = mediaPeriodId;
            this.mediaTimeOffsetMs = 0L;
        }

        // Converts the given media time and shifts it by the offset, keeping the unset marker as is
        public final long adjustMediaTime(long j) {
            long converted = Util.usToMs(j);
            // -9223372036854775807L is Long.MIN_VALUE + 1 and passes through unshifted. For
            // example, 2500000 microseconds convert to 2500 ms and, with the zero offset, 2500 is
            // returned.
            return converted != -9223372036854775807L ? this.mediaTimeOffsetMs + converted : -9223372036854775807L;
        }

        public final void notifyUpstreamDiscarded(MediaLoadData mediaLoadData) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerAndHandler listenerAndHandler = (ListenerAndHandler) it.next();
                // postOrRun runs the runnable at once when called on the handler's looper thread
                // and posts it otherwise. A listener may therefore be called before this loop ends
                // or only later.
                Util.postOrRun(listenerAndHandler.handler, new DispatchRunnable(0, this, listenerAndHandler.listener, mediaLoadData));
            }
        }

        public final void loadStarted(LoadEventInfo loadEventInfo, long j, long j2) {
            // Only the two times come from the caller, converted by adjustMediaTime, and the other
            // MediaLoadData values are fixed here. loadCompleted and loadCanceled also pass the
            // given Format, and loadError takes its first value from the caller.
            notifyLoadStarted(loadEventInfo, new MediaLoadData(1, -1, null, 0, null, adjustMediaTime(j), adjustMediaTime(j2)));
        }

        public final void notifyLoadStarted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerAndHandler listenerAndHandler = (ListenerAndHandler) it.next();
                Util.postOrRun(listenerAndHandler.handler, new TaskRunnable(this, listenerAndHandler.listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        public final void loadCompleted(LoadEventInfo loadEventInfo, Format dataSpec, long j, long j2) {
            notifyLoadCompleted(loadEventInfo, new MediaLoadData(1, -1, dataSpec, 0, null, adjustMediaTime(j), adjustMediaTime(j2)));
        }

        public final void notifyLoadCompleted(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerAndHandler listenerAndHandler = (ListenerAndHandler) it.next();
                // notifyLoadCanceled builds the same runnable class; the two differ only in the
                // last argument, 1 here and 0 there.
                Util.postOrRun(listenerAndHandler.handler, new LoadEventRunnable(this, listenerAndHandler.listener, loadEventInfo, mediaLoadData, 1));
            }
        }

        public final void loadError(LoadEventInfo loadEventInfo, int i, Format dataSpec, long j, long j2, IOException error, boolean wasCanceled) {
            notifyLoadError(loadEventInfo, new MediaLoadData(i, -1, dataSpec, 0, null, adjustMediaTime(j), adjustMediaTime(j2)), error, wasCanceled);
        }

        public final void notifyLoadError(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerAndHandler listenerAndHandler = (ListenerAndHandler) it.next();
                // The error and canceled flag pass through unchanged to every listener.
                Util.postOrRun(listenerAndHandler.handler, new LoadErrorRunnable(this, listenerAndHandler.listener, loadEventInfo, mediaLoadData, error, wasCanceled));
            }
        }

        public final void loadCanceled(LoadEventInfo loadEventInfo, Format dataSpec, long j, long j2) {
            notifyLoadCanceled(loadEventInfo, new MediaLoadData(1, -1, dataSpec, 0, null, adjustMediaTime(j), adjustMediaTime(j2)));
        }

        public final void notifyLoadCanceled(LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ListenerAndHandler listenerAndHandler = (ListenerAndHandler) it.next();
                Util.postOrRun(listenerAndHandler.handler, new LoadEventRunnable(this, listenerAndHandler.listener, loadEventInfo, mediaLoadData, 0));
            }
        }

        /**
         * The fields are not final; each notify call reads them when it builds a runnable for the
         * pair.
         */
        public static final class ListenerAndHandler {
            public Handler handler;
            public MediaSourceEventListener listener;

            public ListenerAndHandler(Handler handler, MediaSourceEventListener mediaSourceEventListener) {
                this.handler = handler;
                this.listener = mediaSourceEventListener;
            }
        }
    }
}
