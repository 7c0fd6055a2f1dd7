/*
 * Hilt-wired bases for the search result tabs. SearchResultFragmentBase takes a layout id, lazily
 * builds a FragmentComponentManager, and wraps the default view model factory with Hilt's fragment
 * factory. Each subclass only fixes the layout; the mate tab also fixes its binding and view model
 * types. The extension properties at the end expose binding fields under the names the tab code
 * uses.
 */
package app.search.result

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.view.search.result.SearchResultMateViewModel
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.databinding.EmptyStateBinding
import app.databinding.SearchResultFollowBinding
import app.databinding.SearchResultMateBinding
import app.databinding.SearchResultPopularBinding
import app.databinding.SettingsItemBinding
import app.ui.base.BaseViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The Hilt base of a search result tab: shows the tab's layout, builds the fragment component on
 * first use and makes the tab's view model through Hilt's factory.
 */
abstract class SearchResultFragmentBase<VD : ViewDataBinding, VM : BaseViewModel<*>>(layoutId: Int) :
    app.ui.base.BindingFragment<VD, VM>(layoutId), GeneratedComponentManager<Any> {

    /**
     * by lazy builds the manager on first access with Kotlin's default synchronized
     * initialization, so one fragment never gets two managers.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    /**
     * Each call delegates to the manager, which hands back the fragment's component.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Computed on every read, wrapping whatever factory the superclass reports at that moment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The tab's views; valid while its view exists. */
    val binding: VD get() = requireBinding()
}

/** Base of the popular tab (fragment_search_result_popular). */
abstract class BaseFragment<VD : ViewDataBinding, VM : BaseViewModel<*>> :
    SearchResultFragmentBase<VD, VM>(R.layout.fragment_search_result_popular)

/** Base of the following tab (fragment_search_result_follow). */
abstract class BindingFragment<VD : ViewDataBinding, VM : BaseViewModel<*>> :
    SearchResultFragmentBase<VD, VM>(R.layout.fragment_search_result_follow)

/** Base of the mate tab (fragment_search_result_mate). */
abstract class BaseSearchResultFragment :
    SearchResultFragmentBase<SearchResultMateBinding, SearchResultMateViewModel>(R.layout.fragment_search_result_mate)

/** Base of the question tab (fragment_search_result_question). */
abstract class ViewModelBaseFragment<VD : ViewDataBinding, VM : BaseViewModel<*>> :
    SearchResultFragmentBase<VD, VM>(R.layout.fragment_search_result_question)

// The tabs' views under the names the tabs use: each tab has a list and an empty state whose
// button leads back.
internal val SearchResultPopularBinding.header: SettingsItemBinding get() = stateBinding
/**
 * The follow tab's empty-state binding, which has the same SettingsItemBinding type as the popular
 * tab's header.
 */
internal val SearchResultFollowBinding.pagerBinding: SettingsItemBinding get() = emptyBinding
internal val SearchResultFollowBinding.feedList get() = recyclerView
/**
 * actionButton and backButton both resolve to the same view, stateBinding.actionButton.
 */
internal val EmptyStateBinding.actionButton get() = stateBinding.actionButton
internal val EmptyStateBinding.backButton get() = stateBinding.actionButton
internal val SearchResultMateBinding.mHeader: SettingsItemBinding get() = mboundView0
internal val SearchResultMateBinding.mList get() = mroot
/**
 * So header.backButton on the popular tab reaches that row's actionButton.
 */
internal val SettingsItemBinding.backButton get() = actionButton
