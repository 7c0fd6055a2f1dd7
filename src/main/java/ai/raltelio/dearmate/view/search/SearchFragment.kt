/*
 * Shows the search input screen: a list laid out by FlexboxLayoutManager, so its items wrap into
 * rows, filled by a NoticeAdapter whose clicks go to a SearchResultClickListener bound to this
 * fragment. Its view model comes from the activity scope, so it shares state with SearchActivity.
 */
package ai.raltelio.dearmate.view.search

import app.notice.ui.NoticeAdapter
import ai.raltelio.dearmate.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.base.BindingFragment
import app.ui.base.FragmentLauncher
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.SearchBinding3
import kotlin.reflect.KClass
import app.search.SearchResultClickListener

class SearchFragment : BindingFragment<SearchBinding3, SearchViewModel>(R.layout.fragment_search_input) {
    @get:JvmName("viewModelRef")
    val viewModel: SearchViewModel by activityViewModels()

    /**
     * SearchActivity finds this fragment by the companion's tag and builds it with createFragment.
     */
    companion object : FragmentLauncher<SearchFragment>() {
        override fun fragmentClass(): KClass<SearchFragment> = SearchFragment::class
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().recyclerView.also {
            it.layoutManager = FlexboxLayoutManager(requireContext())
            it.adapter = NoticeAdapter(SearchResultClickListener(this))
        }
        collectState { }
    }

    override fun getViewModel() = viewModel
}
