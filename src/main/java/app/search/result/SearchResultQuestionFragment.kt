/*
 * Shows search result questions with a back button that finishes the host activity. Item clicks in
 * the list go through `RankItemClickListener` to a detail screen for the item's date. The
 * companion gives `FragmentLauncher` this fragment's class.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultQuestionViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.SearchResultQuestionBinding
import app.ui.base.FragmentLauncher
import kotlin.reflect.KClass
import ui.pager.ThumbAdapter

class SearchResultQuestionFragment() : ViewModelBaseFragment<SearchResultQuestionBinding, SearchResultQuestionViewModel>() {
    /**
     * Renaming the JVM getter avoids a signature clash with the `getViewModel()` override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: SearchResultQuestionViewModel by viewModels()
    override fun getViewModel() = viewModel


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(includedBar) {
                backButton.setOnClickListener {
                    requireActivity().finish()
                }
            }

            // The listener calls `requireContext()` at click time, which throws if this fragment
            // is detached.
            questionList.adapter = ThumbAdapter(RankItemClickListener(this@SearchResultQuestionFragment))
        }

        collectState { }
    }

    companion object : FragmentLauncher<SearchResultQuestionFragment>() {
        override fun fragmentClass(): KClass<SearchResultQuestionFragment> = SearchResultQuestionFragment::class
    }
}
