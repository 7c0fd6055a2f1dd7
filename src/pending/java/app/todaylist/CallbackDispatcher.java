package app.todaylist;

import app.eventstore.EventStore;

import ai.raltelio.dearmate.view.todaylist.TodayListActivity;

import responses.RepeatingTimer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.n0_2;

import app.component.TypeNames;

import app.player.EventSource;

import app.analytics.ContentType2;
import app.analytics.PlaybackListener;

import app.media.LoadData;

import app.databinding.TodayListBinding3;

import app.runtime.Intrinsics;

import app.transport.EventContext;

import app.listeners.EventFlags;
import app.listeners.ListenerRegistry;

import app.scheduling.EventScheduler;

import app.stats.PlaybackCounters;

import app.sync.SyncGuard;

import errors.NetworkException;

import network.AckMap;

import responses.ApiResult;

import app.logging.Logger;

// Shared holder for several callbacks; kind selects the branch in dispatch(),
// first and second hold the captured values.
public final class CallbackDispatcher implements e0_2, SyncGuard.CriticalSection, EventStore.DbFunction, ListenerRegistry.Event, ListenerRegistry.FinishedEvent, RepeatingTimer.Callback
  {
    /**
     * The types of first and second depend on kind and on the method called. Each method casts
     * them unchecked, so a mismatch throws ClassCastException.
     */
    public final Object second;
    public final Object first;
    public final int kind;
    
    public CallbackDispatcher(int kind, Object first, Object second)
    {
      this.kind = kind;
      this.first = first;
      this.second = second;
    }
    
    @Override
    public final Object apply(Object obj)
    {
        EventStore this_ = (EventStore) this.first;
        EventContext request = (EventContext) this.second;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Long contextId = EventStore.findContextId(db, request);
        // Returns FALSE when the request has no stored context id. Otherwise it returns the result
        // of a LIMIT 1 query checking whether any event has that id.
        return contextId == null ? Boolean.FALSE :
          (Boolean) EventStore.withCursor(
            this_.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[] { contextId.toString() }),
            new androidx.databinding.g_2(7)
          );
    }
    
    @Override
    public final void onTimerFired()
    {
        AckMap.PendingAck pending = (AckMap.PendingAck) this.first;
        AckMap ackMap = (AckMap) this.second;
        Intrinsics.checkNotNullParameter(pending, "this$0");
        Intrinsics.checkNotNullParameter(ackMap, "this$1");
        Logger.devFormatted(n0_2.e(new StringBuilder().append(">> AckMap::onTimeout("), pending.requestId, ')'));
        // remove returns null once the entry is gone, so the timeout error is delivered at most
        // once per request id.
        AckMap.PendingAck gone = (AckMap.PendingAck) ackMap.pendingAcks.remove(pending.requestId);
        if (gone != null) gone.deliver(new ApiResult.ApiError(
          new NetworkException(n0_2.e(TypeNames.newBuilderWith("ack timeout["), pending.requestName, ']'), 0),
          false
        ), false);
    }
    
    @Override
    public final void c(Bundle bundle, String key)
    {
        // The bundle contents and key are ignored. Any result for this listener restyles the
        // title.
        TodayListBinding3 this_ = (TodayListBinding3) this.first;
        Context context = (TodayListActivity) this.second;
        Intrinsics.checkNotNullParameter(this_, "$this_bindEvent");
        Intrinsics.checkNotNullParameter(context, "this$0");
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        this_.titleView.setTextColor(context.getColor(2131100352));
        this_.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231044, 0);
    }
    
    @Override
    public final void onIterationFinished(Object uploadOperation, EventFlags callback)
    {
        ContentType2 new_ = (ContentType2) this.first;
        EventSource result = (EventSource) this.second;
        PlaybackListener content = (PlaybackListener) uploadOperation;
        // The callback flags are paired with new_'s event records in one batch per listener.
        content.onEvents(result, new PlaybackListener.EventBatch(callback, new_.eventRecords));
      }
    
    @Override
    public final Object execute()
    {
        EventScheduler register = (EventScheduler) this.first;
        EventContext request = (EventContext) this.second;
        // Delegates to the scheduler's store, using the request captured at construction.
        return register.store.hasPendingEvents(request);
      }
    
    @Override
    public final void dispatch(Object result)
    {
      // Kinds 4 and 6 only cast the result, which throws if it is not a PlaybackListener, and
      // otherwise do nothing.
      switch (kind) {
        case 4:
          ((PlaybackListener) result).getClass();
          return;
        case 6:
          ((PlaybackListener) result).getClass();
          return;
      case 7:
          PlaybackCounters items = (PlaybackCounters) this.second;
          ((PlaybackListener) result).onCounters(items);
          return;
      // Every other kind expects first to be an EventInfo and second to be a LoadData.
      default:
          PlaybackListener.EventInfo callback = (PlaybackListener.EventInfo) this.first;
          LoadData op = (LoadData) this.second;
          ((PlaybackListener) result).onLoadEvent(callback, op);
      }
      }
  }
