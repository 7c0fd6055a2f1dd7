package app.ui.base

import ai.raltelio.dearmate.view.search.SearchPagerAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

abstract class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
): FragmentStateAdapter(fragmentManager, lifecycle), TabLayoutMediator.TabConfigurationStrategy {

        abstract fun getFragmentProviders(): List<() -> Fragment>

        final override fun getItemCount(): Int {
                return getFragmentProviders().size
        }

        /**
         * Titles come only from tabTitles, and the adapter must be a SearchPagerAdapter for the
         * cast to work. A null tabTitles leaves the tab untitled.
         */
        final override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                (this as SearchPagerAdapter).tabTitles?.run {
                        tab.a(get(position))
                }
        }
}
