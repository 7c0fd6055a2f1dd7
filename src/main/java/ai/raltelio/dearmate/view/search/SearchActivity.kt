/*
 * Runs the search screen: it shows the input fragment, SearchFragment, when it starts and swaps in
 * the result fragment, SearchFragment2, each time the shared SearchViewModel emits a submitted
 * keyword. onSubmitSearch, reached directly or through either submitSearch, hides the keyboard and
 * hands the trimmed text to the view model. The view model sends it back on eventsFlow, which this
 * activity collects to replace the container. Back returns from results to input, and otherwise
 * closes the screen.
 */
package ai.raltelio.dearmate.view.search

import app.util.ActivityCompanion

import ai.raltelio.dearmate.R
import android.os.Bundle
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import callback.ClearTouchActionCallback
import app.binding.callback.DrawableTouchListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.search.SearchBaseActivity
import app.search.SearchEditorActionListener
import util.showFragmentByTag
import app.databinding.SearchBinding2

@AndroidEntryPoint
class SearchActivity : SearchBaseActivity<SearchBinding2, SearchViewModel>() {
    @get:JvmName("viewModelRef")
    val viewModel: SearchViewModel by viewModels()
    override fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as owner and created enabled, so it catches every back
        // press while the activity lives.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentByTag(SearchFragment2.tag)
                // A visible result fragment means back goes to the input fragment rather than
                // leaving, and a second back then finishes.
                if (fragment != null && fragment.isVisible) {
                    showFragment()
                } else {
                    finish()
                }
            }
        })
        showFragment()
        viewDataBinding.toolbar.setNavigationOnClickListener {
            finish()
        }

        viewDataBinding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        // Tapping the field's clear drawable empties the text and leaves the shown fragment alone.
        viewDataBinding.etSearch.setOnTouchListener(DrawableTouchListener(object : ClearTouchActionCallback {
                override fun onHandlerClearTouch() {
                    viewDataBinding.etSearch.setText("")
                }},
            0))
        collectState { }

        // Event 확인
        viewModel.eventsFlow.onEach { keyword ->
            val fragment = SearchFragment2.createFragment()
            fragment.arguments = bundleOf("EXTRA_KEYWORD" to keyword, "EXTRA_PREV_TAB_INDEX" to 0)
            supportFragmentManager.commit {
                replace(R.id.container, fragment, SearchFragment2.tag)
            }
        }.launchIn(lifecycleScope)
    }
    fun showFragment(){
        supportFragmentManager.showFragmentByTag(SearchFragment.tag){ SearchFragment.createFragment() }
    }
    fun onSubmitSearch() {
        // The emptiness check runs before trimming, so an empty field does nothing, while "  cats
        // " is sent as "cats" and whitespace-only text is sent as "".
        if (!viewDataBinding.etSearch.text.isNullOrEmpty()) {
            viewDataBinding.etSearch.clearFocus()
            insetsController.hide(WindowInsets.Type.ime())
            viewModel.updateKeyword(viewDataBinding.etSearch.text.toString().trim())
        }
    }

    companion object : ActivityCompanion() {
        override fun activityClass(): KClass<SearchActivity> = SearchActivity::class

        /**
         * A static entry point that just forwards to onSubmitSearch on the given activity.
         */
        @JvmStatic
        fun submitSearch(activity: SearchActivity) = activity.onSubmitSearch()
    }

    fun submitSearch() = onSubmitSearch()
}

// The search field and toolbar of activity_search under the names this screen uses.
private val SearchBinding2.etSearch get() = searchInput
private val SearchBinding2.toolbar get() = searchToolbar
