/*
 * Runs one-time setup for a TodayListActivity once its context becomes available, by calling
 * onContextReady on the activity's generated component.
 */
package app.todaylist;

import ai.raltelio.dearmate.view.todaylist.TodayListActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextAvailableListener
  implements OnContextAvailableListener
{
  public final HiltBaseActivity activity;
  
  public ContextAvailableListener(TodayListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onContextAvailable(Context context)
  {
    // The injected flag turns later context-available callbacks into no-ops, so setup runs at most
    // once per activity instance.
    if (!this.activity.injected)
    {
      this.activity.injected = true;
      ContextReadyCallback callback = (ContextReadyCallback) this.activity.generatedComponent();
      // the concrete activity type is checked before injection
      TodayListActivity todayListActivity = (TodayListActivity) this.activity;
      callback.onContextReady();
    }
  }
}
