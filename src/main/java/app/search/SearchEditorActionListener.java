/*
 * Editor action listener that submits the search in its SearchActivity when the keyboard's search
 * action fires.
 */
package app.search;

import ai.raltelio.dearmate.view.search.SearchActivity;

import android.view.KeyEvent;
import android.widget.TextView;

import analytics.AnalyticsEvents;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final SearchActivity activity;

  public SearchEditorActionListener(SearchActivity searchActivity) {
    this.activity = searchActivity;
  }

  @Override // android.widget.TextView.OnEditorActionListener
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    SearchActivity searchActivity = this.activity;
    // 3 is EditorInfo.IME_ACTION_SEARCH
    if (actionId != 3) {
      return false;
    } else {
      String eventName = AnalyticsEvents.EVENT_NAME;
      SearchActivity.submitSearch(searchActivity);
      // Both branches return false, so the action is never reported as consumed and the TextView's
      // default editor handling still runs after the search is submitted.
      return false;
    }
  }
}
