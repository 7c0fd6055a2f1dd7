/*
 * Supplies the four search result pages for SearchFragment2, pairing each page with a title from
 * SearchFragment2.TAB_TITLES by index. Every page receives the host fragment's keyword under the
 * same argument key.
 */
package ai.raltelio.dearmate.view.search

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.ui.base.TabPagerAdapter
import app.search.result.SearchResultFollowFragment
import app.search.result.SearchResultMateFragment
import app.search.result.SearchResultPopularFragment
import app.search.result.SearchResultQuestionFragment

class SearchPagerAdapter(
  private val searchFragment: SearchFragment2,
  fragmentManager: FragmentManager,
  lifecycle: Lifecycle
) : TabPagerAdapter(fragmentManager, lifecycle) {
  /**
   * As a getter, this builds a fresh list on each access; each lambda creates a new page and reads
   * the keyword only when it runs. Index 0 is popular, 1 follow, 2 mate and 3 question, matching
   * the title order.
   */
  override val fragmentProviders: List<() -> Fragment>
	get() = listOf(
	  { SearchResultPopularFragment.createFragment().apply {
		arguments = bundleOf("STATE_KEYWORD" to searchFragment.keyword)
	  }},
	  { SearchResultFollowFragment.createFragment().apply {
		arguments = bundleOf("STATE_KEYWORD" to searchFragment.keyword)
	  }},
	  { SearchResultMateFragment.createFragment().apply {
		arguments = bundleOf("STATE_KEYWORD" to searchFragment.keyword)
	  }},
	  { SearchResultQuestionFragment.createFragment().apply {
		arguments = bundleOf("STATE_KEYWORD" to searchFragment.keyword)
	  }}
	)

  /**
   * Points at the companion's list, so both classes share one set of titles.
   */
  override val tabTitles: List<CharSequence> = SearchFragment2.TAB_TITLES
}
