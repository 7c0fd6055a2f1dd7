/*
 * Shows mate search results: after the base fragment creates its view, it wires the back button
 * and attaches an action adapter backed by MateResultListener. It then opens the chat screen for
 * each open-chat event from the view model.
 */
package app.search.result

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.FragmentLauncher
import app.databinding.SearchResultMateBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.chat3.ClickDispatcher
import ui.pager.ActionAdapter
import kotlin.reflect.KClass

class SearchResultMateFragment : BaseSearchResultFragment() {

    /**
     * Renames the getter so it doesn't clash on the JVM with the getViewModel() override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: SearchResultMateViewModel by viewModels()

    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the base fragment inflated a SearchResultMateBinding; any other binding throws
        // ClassCastException.
        val mateBinding = binding as SearchResultMateBinding
        mateBinding.mHeader.backButton.setOnClickListener(ClickDispatcher(this, 10))
        mateBinding.mList.adapter = ActionAdapter(MateResultListener(this@SearchResultMateFragment))

        collectState {
            this as SearchResultMateViewModel.State
        }

        // Collected on the view lifecycle scope, so collection stops when the view is destroyed;
        // only each event's mate id is used.
        viewModel.openChatEvent.onEach { (_, mateId) ->
            ChatDetailActivity.launch(mateId, requireContext(), 0)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object : FragmentLauncher<SearchResultMateFragment>() {
        override fun fragmentClass(): KClass<SearchResultMateFragment> = SearchResultMateFragment::class
    }
}
