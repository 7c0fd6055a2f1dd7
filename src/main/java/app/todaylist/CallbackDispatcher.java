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
  }
