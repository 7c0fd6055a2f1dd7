/*
 * Shows popular search results: on view creation it wires the header action button, attaches an
 * ImagePagerAdapter whose clicks go to PopularItemActions, and collects the view model's
 * navigateToChat flow to open a chat screen. Collection is tied to the view lifecycle scope, so it
 * stops when the view is destroyed.
 */
package app.search.result

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel
import ui.pager.ImagePagerAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.base.FragmentLauncher
import app.chat3.ClickDispatcher
import app.databinding.SearchResultPopularBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.KClass

class SearchResultPopularFragment : BaseFragment<SearchResultPopularBinding, SearchResultPopularViewModel>() {

    companion object : FragmentLauncher<SearchResultPopularFragment>() {
        override fun fragmentClass(): KClass<SearchResultPopularFragment> {
            return SearchResultPopularFragment::class
        }
    }

    /**
     * The JVM getter is renamed so it does not clash with the getViewModel override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel by viewModels<SearchResultPopularViewModel>()
    override fun getViewModel() = viewModel

    //region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header
        binding.header.actionButton.setOnClickListener(ClickDispatcher(this, 11))

        // Init
        binding.resultList.adapter = ImagePagerAdapter(PopularItemActions(this))
        collectState { }

        // Navigate
        viewModel.navigateToChat.onEach {
            val (name, key) = it
            // Only the key from the emitted value is used to start the chat.
            ChatDetailActivity.start(key, requireContext(), 0)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    //endregion

}
