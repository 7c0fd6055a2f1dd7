/*
 * Shows follow search results in a list fed by an ImagePagerAdapter, and opens a chat screen when
 * the view model emits a chat event. Events are collected in the view lifecycle scope, so
 * collection stops when the view is destroyed.
 */
package app.search.result

import ai.raltelio.dearmate.view.chat.ChatDetailActivity
import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SearchResultFollowBinding
import app.ui.base.FragmentLauncher
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.pager.ImagePagerAdapter

class SearchResultFollowFragment : BindingFragment<SearchResultFollowBinding, SearchResultFollowViewModel>() {

    /**
     * The renamed getter keeps it from clashing on the JVM with the getViewModel() override below.
     */
    @get:JvmName("viewModelRef")
    val viewModel: SearchResultFollowViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Setup UI and click handlers
        binding.pagerBinding.actionButton.setOnClickListener {
        }

        binding.feedList.adapter = ImagePagerAdapter(FollowResultListener(this))

        collectState {
        }

        // Only the second part of each event, the chat id, is used, and the chat screen opens with
        // 0 as its last argument.
        viewModel.openChatEvent.onEach { (_, chatId) ->
            ChatDetailActivity.start(chatId, requireContext(), 0)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object : FragmentLauncher<SearchResultFollowFragment>() {
        override fun fragmentClass(): KClass<SearchResultFollowFragment> = SearchResultFollowFragment::class
    }
}
