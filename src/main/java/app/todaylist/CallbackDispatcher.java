package app.todaylist;

import ai.raltelio.dearmate.view.todaylist.TodayListActivity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import app.databinding.TodayListBinding3;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;
import errors.NetworkException;
import network.AckMap;
import responses.ApiResult;
import responses.RepeatingTimer;

// Shared holder for several callbacks; kind selects the branch, first and second hold the captured
// values.
public final class CallbackDispatcher implements FragmentResultListener, RepeatingTimer.Listener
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
    public final void onTimeout()
    {
        AckMap.PendingAck pending = (AckMap.PendingAck) this.first;
        AckMap ackMap = (AckMap) this.second;
        Logger.devFormatted(">> AckMap::onTimeout(" + pending.getRequestId() + ')');
        // remove returns null once the entry is gone, so the timeout error is delivered at most
        // once per request id.
        AckMap.PendingAck gone = (AckMap.PendingAck) ackMap.pendingAcks.remove(pending.getRequestId());
        if (gone != null) gone.deliver(new ApiResult.ApiError(
          new NetworkException("ack timeout[" + pending.getRequestName() + ']', 0),
          false
        ), false);
    }
      
    @Override
    public final void onFragmentResult(String key, Bundle bundle)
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
    /* (cut earlier; kept from the first commit as a note)
    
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
    */
  }
