/*
 * Hosts the feed screen: it attaches a data observer to the list adapter that scrolls to the top
 * on inserts, starts common error handling for the view's lifetime, and renders the compose
 * content from each feed state that is not loading.
 */
package ai.raltelio.dearmate.view.main.feed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MainFeedBinding
import app.feed.coroutines.handleCommonError
import app.feed.coroutines.HiltFragment
import app.ui.base.FragmentLauncher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainFeedFragment : HiltFragment<MainFeedBinding, MainFeedViewModel>() {
    companion object : FragmentLauncher<MainFeedFragment>() {
        override fun fragmentClass() = MainFeedFragment::class
    }

    /**
     * Renames the JVM getter so that it does not clash with the overridden getViewModel().
     */
    @get:JvmName("viewModelRef")
    val viewModel: MainFeedViewModel by viewModels()
    override fun getViewModel(): MainFeedViewModel = viewModel
    private var observedAdapter: RecyclerView.Adapter<*>? = null

    private val recyclerObserver: RecyclerView.AdapterDataObserver = object: RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            requireBinding().listA.scrollToPosition(0)
        }
    }

    /**
     * Unregisters from the adapter registered in onViewCreated; a null adapter is skipped.
     */
    override fun onDestroyView() {
        val adapter = observedAdapter
        adapter?.unregisterAdapterDataObserver(recyclerObserver)
        observedAdapter = null
        super.onDestroyView()
    }

    /**
     * Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
     */
    fun startCollecting(): Job = viewLifecycleOwner.lifecycleScope.launch {
        handleCommonError(this@MainFeedFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter may be null here, in which case no observer is registered; the registered
        // adapter is kept so that onDestroyView unregisters from that same one.
        observedAdapter = requireBinding().listA.adapter?.also { it.registerAdapterDataObserver(recyclerObserver) }
        startCollecting()
        collectState {
            // While the state is loading, the compose view keeps whatever content it last showed.
            if (!(this as MainFeedViewModel.FeedState).isLoading) {
                requireBinding().composeView.setContent {
                    FeedScreenContent(this, this@MainFeedFragment)
                }
            }
        }
    }

}
