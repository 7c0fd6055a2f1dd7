package app.ui.base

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

        abstract val fragmentProviders: List<() -> Fragment>

        /** Tab titles by position; null leaves the tabs untitled. */
        open val tabTitles: List<CharSequence>? = null

        final override fun getItemCount(): Int {
                return fragmentProviders.size
        }

        /**
         * Titles come only from tabTitles. A null tabTitles leaves the tab untitled.
         */
        final override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                tabTitles?.run {
                        tab.text = get(position)
                }
        }

        /** Each page is made by its provider when the pager first needs it. */
        final override fun createFragment(position: Int): Fragment = fragmentProviders[position]()
}
