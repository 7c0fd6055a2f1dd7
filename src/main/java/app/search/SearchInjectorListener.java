/*
 * Listener that runs Hilt injection for a SearchBaseActivity the first time the activity reports
 * an available context. It sets the activity's injected flag, casts the generated component to
 * SearchActivityComponent and calls its inject method, so repeated callbacks do nothing.
 */
package app.search;

import ai.raltelio.dearmate.view.search.SearchActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SearchInjectorListener implements OnContextAvailableListener {
  /**
   * Typed as the base class so the injected flag and generatedComponent are reachable, although
   * the constructor accepts only SearchActivity.
   */
  public final SearchBaseActivity component;

  public SearchInjectorListener(SearchActivity searchBaseActivity) {
    this.component = searchBaseActivity;
  }

  @Override // androidx.activity.contextaware.OnContextAvailableListener
  public final void onContextAvailable(Context context) {
    SearchBaseActivity searchBaseActivity = this.component;
    // Inject only once, as soon as a context is available
    if (!searchBaseActivity.injected) {
      searchBaseActivity.injected = true;
      // Throws ClassCastException if the generated component does not implement
      // SearchActivityComponent.
      SearchActivityComponent searchActivityComponent = (SearchActivityComponent) searchBaseActivity.generatedComponent();
      SearchActivity searchActivity = (SearchActivity) searchBaseActivity;
      searchActivityComponent.injectSearchActivity();
    }
  }
}
