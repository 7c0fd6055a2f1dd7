/*
 * Shows search results for one keyword as a four-page pager with tabs. The host passes the keyword
 * and the tab to open in the fragment arguments. onViewCreated wires the adapter, the
 * TabLayoutMediator and a tab listener that restyles titles on selection, and onDestroyView undoes
 * each of them. Pages read the keyword back through the adapter.
 */
package ai.raltelio.dearmate.view.search

import ai.raltelio.dearmate.R
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import androidx.fragment.app.createViewModelLazy
import app.ui.base.BaseViewModel
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.TabPagerOnlyBinding
import kotlin.reflect.KClass
import app.task.CustomTypefaceSpan

class SearchFragment2 : BindingFragment<TabPagerOnlyBinding, SearchViewModel>(R.layout.fragment_search_result) {

  companion object : FragmentLauncher<SearchFragment2>() {
    /**
     * Only the first title carries a bold StyleSpan; it is frozen into an immutable SpannedString
     * before being listed with the three plain titles, and the order must match the adapter's page
     * order.
     */
    val TAB_TITLES: List<CharSequence> = SpannableStringBuilder().run {
      inSpans(StyleSpan(Typeface.BOLD)) { append("인기") }
      SpannedString(this)
    }.run {
      listOf(this, "팔로잉", "Mate", "오늘의 질문")
    }

    override fun fragmentClass(): KClass<SearchFragment2> = SearchFragment2::class
  }

  /**
   * Falls back to an empty string when the host passes no keyword, and is read once, on first
   * access.
   */
  val keyword: String by lazy { requireArguments().getString("EXTRA_KEYWORD", "") }
  /**
   * Defaults to the first tab (0) when no previous index was passed.
   */
  private val prevTabIndex: Int by lazy { requireArguments().getInt("EXTRA_PREV_TAB_INDEX", 0) }
  /**
   * Created on first use, which must come after the view exists because it reads
   * viewLifecycleOwner.
   */
  private val pagerAdapter by lazy { SearchPagerAdapter(this, childFragmentManager, viewLifecycleOwner.lifecycle) }

  /**
   * Held only between onViewCreated and onDestroyView so the mediator can be detached.
   */
  private var tabMediator: TabLayoutMediator? = null

  // Shared with the hosting activity
  @get:JvmName("viewModelRef")
  val viewModel: SearchViewModel by createViewModelLazy(
	SearchViewModel::class,
	factoryProducer = { requireActivity().defaultViewModelProviderFactory },
	storeProducer = { requireActivity().viewModelStore },
	extrasProducer = { requireActivity().defaultViewModelCreationExtras }
  )

  private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
	override fun onTabReselected(tab: TabLayout.Tab?) {
	}

	override fun onTabSelected(tab: TabLayout.Tab) {
	  tab.text = SpannableStringBuilder().apply {
		// Uses the bundled bold font when it loads and Typeface.DEFAULT when getFont returns null,
		// wrapping the tab's current text in that typeface span.
		val typeface = ResourcesCompat.getFont(requireContext(), R.font.pretendard_bold) ?: Typeface.DEFAULT
		inSpans(CustomTypefaceSpan(typeface)) { append(tab.text) }
	  }.run { SpannedString(this) }
	}

	override fun onTabUnselected(tab: TabLayout.Tab?) {
	  tab?.let {
		it.text = SpannableStringBuilder().run {
		  // Rewraps the current text with a plain bold StyleSpan, the same style the first title
		  // starts with.
		  inSpans(StyleSpan(Typeface.BOLD)) { append(it.text) }
		  SpannedString(this)
		}
	  }
	}
  }

  override fun onDestroyView() {
	// Teardown runs before super so the binding is still available, and the pager adapter is
	// cleared so it no longer references the old view.
	requireBinding().tabLayout.removeOnTabSelectedListener(tabSelectedListener)

	tabMediator?.detach()
	tabMediator = null
	requireBinding().pager.adapter = null
	super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
	super.onViewCreated(view, savedInstanceState)
	with(requireBinding()) {
	  pager.offscreenPageLimit = 1
	  // The adapter is set before attach because TabLayoutMediator needs a pager adapter to build
	  // tabs; the listener is added afterwards and the saved tab is restored last, e.g. index 2
	  // opens the third page.
	  pager.adapter = pagerAdapter
	  tabMediator = TabLayoutMediator(tabLayout, pager, pagerAdapter).apply { attach() }
	  tabLayout.addOnTabSelectedListener(tabSelectedListener)
	  pager.setCurrentItem(prevTabIndex)
	}
	collectState(StateCollector)
  }

  // Only checks that the collected state belongs to the search view model
  private object StateCollector : (BaseViewModel.ViewState) -> Unit {
	override fun invoke(state: BaseViewModel.ViewState) {
	  // A state of any other type fails here with a ClassCastException.
	  state as SearchViewModel.State
	}
  }

  override fun getViewModel() = viewModel
}
